/*
 * Maps data binding layout ids and root view tags to the generated binding classes for this
 * module's eleven layouts. getLayoutId turns a tag such as "layout/fragment_feedback_0" into its
 * R.layout id through InnerLayoutIdLookup. getDataBinder turns that R.layout id into a local id
 * 1–11 through layoutIds, checks the root's tag and builds the matching BindingImpl.
 * convertBrIdToString names variable ids through InnerBrLookup, and collectDependencies lists the
 * mappers of the other modules.
 */
package com.welsalia.common;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 stands
     * for a layout this mapper does not own.
     */
    private static final int LAYOUT_ACTIVITYWECHATLOGIN = 1;
    private static final int LAYOUT_AHZYDIALOGALIPAYSIGNING = 2;
    private static final int LAYOUT_AHZYDIALOGCOMMONCONFIRM = 3;
    private static final int LAYOUT_AHZYDIALOGINTERSTITIALAD = 4;
    private static final int LAYOUT_AHZYDIALOGLOADING = 5;
    private static final int LAYOUT_AHZYDIALOGRESPONSEEXCEPTION = 6;
    private static final int LAYOUT_DIALOGCLOCKUSER = 7;
    private static final int LAYOUT_FRAGMENTACCOUNTSETTING = 8;
    private static final int LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST = 9;
    private static final int LAYOUT_FRAGMENTFEEDBACK = 10;
    private static final int LAYOUT_FRAGMENTWEBPAGE = 11;

    /**
     * Translates R.layout ids into the local ids above; the capacity of 11 matches the entries put
     * in the static block.
     */
    public static final @androidx.annotation.NonNull
    SparseIntArray layoutIds = new SparseIntArray(11);

    static {
        layoutIds.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
        layoutIds.put(R.layout.ahzy_dialog_alipay_signing, LAYOUT_AHZYDIALOGALIPAYSIGNING);
        layoutIds.put(R.layout.ahzy_dialog_common_confirm, LAYOUT_AHZYDIALOGCOMMONCONFIRM);
        layoutIds.put(R.layout.ahzy_dialog_interstitial_ad, LAYOUT_AHZYDIALOGINTERSTITIALAD);
        layoutIds.put(R.layout.ahzy_dialog_loading, LAYOUT_AHZYDIALOGLOADING);
        layoutIds.put(R.layout.ahzy_dialog_response_exception, LAYOUT_AHZYDIALOGRESPONSEEXCEPTION);
        layoutIds.put(R.layout.dialog_clock_user, LAYOUT_DIALOGCLOCKUSER);
        layoutIds.put(R.layout.fragment_account_setting, LAYOUT_FRAGMENTACCOUNTSETTING);
        layoutIds.put(R.layout.fragment_collected_user_info_list, LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST);
        layoutIds.put(R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
        layoutIds.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View view, int layoutId) {
        // Example: R.layout.fragment_feedback yields 10 and selects the LAYOUT_FRAGMENTFEEDBACK
        // case, while a layout from another module yields 0 and falls through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        // Zero means the layout is not owned here, so the tag check is skipped and null is
        // returned.
        if (localizedLayoutId > 0) {
            // The root tag tells which layout was inflated, so a layout owned here must arrive
            // with its tag still set.
            final Object tag = view.getTag();
            // A missing tag on an owned layout throws rather than returning null, because the view
            // cannot be matched to a binding.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case both verifies the tag and picks the class, so a new layout needs an entry
            // in layoutIds, an entry in InnerLayoutIdLookup and a case here.
            switch (localizedLayoutId) {
                case LAYOUT_ACTIVITYWECHATLOGIN: {
                    // Only the "_0" tag is accepted for each layout; any other value, such as
                    // another layout's tag, throws IllegalArgumentException.
                    if ("layout/activity_wechat_login_0".equals(tag)) {
                        return new com.welsalia.common.databinding.ActivityWechatLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
                }
                case LAYOUT_AHZYDIALOGALIPAYSIGNING: {
                    if ("layout/ahzy_dialog_alipay_signing_0".equals(tag)) {
                        return new com.welsalia.common.databinding.AhzyDialogAlipaySigningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_alipay_signing is invalid. Received: " + tag);
                }
                case LAYOUT_AHZYDIALOGCOMMONCONFIRM: {
                    if ("layout/ahzy_dialog_common_confirm_0".equals(tag)) {
                        return new com.welsalia.common.databinding.AhzyDialogCommonConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_common_confirm is invalid. Received: " + tag);
                }
                case LAYOUT_AHZYDIALOGINTERSTITIALAD: {
                    if ("layout/ahzy_dialog_interstitial_ad_0".equals(tag)) {
                        return new com.welsalia.common.databinding.AhzyDialogInterstitialAdBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_interstitial_ad is invalid. Received: " + tag);
                }
                case LAYOUT_AHZYDIALOGLOADING: {
                    if ("layout/ahzy_dialog_loading_0".equals(tag)) {
                        return new com.welsalia.common.databinding.AhzyDialogLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_loading is invalid. Received: " + tag);
                }
                case LAYOUT_AHZYDIALOGRESPONSEEXCEPTION: {
                    if ("layout/ahzy_dialog_response_exception_0".equals(tag)) {
                        return new com.welsalia.common.databinding.AhzyDialogResponseExceptionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for ahzy_dialog_response_exception is invalid. Received: " + tag);
                }
                case LAYOUT_DIALOGCLOCKUSER: {
                    if ("layout/dialog_clock_user_0".equals(tag)) {
                        return new com.welsalia.common.databinding.DialogClockUserBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_clock_user is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTACCOUNTSETTING: {
                    if ("layout/fragment_account_setting_0".equals(tag)) {
                        return new com.welsalia.common.databinding.FragmentAccountSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_account_setting is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCOLLECTEDUSERINFOLIST: {
                    if ("layout/fragment_collected_user_info_list_0".equals(tag)) {
                        return new com.welsalia.common.databinding.FragmentCollectedUserInfoListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_collected_user_info_list is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTFEEDBACK: {
                    if ("layout/fragment_feedback_0".equals(tag)) {
                        return new com.welsalia.common.databinding.FragmentFeedbackBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTWEBPAGE: {
                    if ("layout/fragment_web_page_0".equals(tag)) {
                        return new com.welsalia.common.databinding.FragmentWebPageBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
                }
            }
        }
        // Null tells the caller that this mapper has no binding for layoutId.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent component, android.view.View[] views, int layoutId) {
        // The multi-view overload returns null on every path; for an owned layout it first
        // requires that the first view carries a tag, and throws otherwise.
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as an unknown tag, so callers get 0 whenever no
        // layout matched.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/dialog_clock_user_0" yields R.layout.dialog_clock_user; a missing key
        // gives a null Integer, which is mapped to 0 so that unboxing never sees null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id outside 0–6, so unknown ids come back as null
        // instead of throwing.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Each call builds fresh mapper instances in the order added below; the capacity of 5
        // matches the five mappers.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.welsalia.base.DataBinderMapperImpl());
        result.add(new com.welsalia.statistics.DataBinderMapperImpl());
        result.add(new com.welsalia.topon.DataBinderMapperImpl());
        result.add(new com.rainy.dialog.DataBinderMapperImpl());
        return result;
    }

    /**
     * Table from variable id to variable name; id 0 is "_all", the id data binding uses for all
     * properties at once.
     */
    public static final class InnerBrLookup {
        public static final SparseArray<String> sKeys = new SparseArray<String>(7);

        static {
            sKeys.put(0, "_all");
            sKeys.put(1, "loadMoreState");
            sKeys.put(2, "onClickBack");
            sKeys.put(3, "onClickJump");
            sKeys.put(4, "page");
            sKeys.put(5, "url");
            sKeys.put(6, "viewModel");
        }
    }

    /**
     * Table from tag string to R.layout id, used by getLayoutId; its keys are the same
     * "layout/<name>_0" strings that getDataBinder compares with the root tag.
     */
    public static final class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

        static {
            sKeys.put("layout/activity_wechat_login_0", R.layout.activity_wechat_login);
            sKeys.put("layout/ahzy_dialog_alipay_signing_0", R.layout.ahzy_dialog_alipay_signing);
            sKeys.put("layout/ahzy_dialog_common_confirm_0", R.layout.ahzy_dialog_common_confirm);
            sKeys.put("layout/ahzy_dialog_interstitial_ad_0", R.layout.ahzy_dialog_interstitial_ad);
            sKeys.put("layout/ahzy_dialog_loading_0", R.layout.ahzy_dialog_loading);
            sKeys.put("layout/ahzy_dialog_response_exception_0", R.layout.ahzy_dialog_response_exception);
            sKeys.put("layout/dialog_clock_user_0", R.layout.dialog_clock_user);
            sKeys.put("layout/fragment_account_setting_0", R.layout.fragment_account_setting);
            sKeys.put("layout/fragment_collected_user_info_list_0", R.layout.fragment_collected_user_info_list);
            sKeys.put("layout/fragment_feedback_0", R.layout.fragment_feedback);
            sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
        }
    }
}
