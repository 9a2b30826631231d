/*
 * Binds the VIP offer screen: three product cards, each with a name and a price text, a close
 * image and a pay button, driven by a SplashVipViewModel and a SplashVipFragment. The constructor
 * slices the 14-slot bindings array into per-card arrays. executeBindings reads the view model's
 * three LiveData goods, registers on each of them and on each good's select flag, and redraws all
 * three cards. onFieldChange maps those six observed sources onto dirty bits 0–5, and setPage and
 * setViewModel use bits 6 and 7, which also rebuild the click listeners. mGoods caches the last
 * bound goods, so the listeners act on the current good without being recreated.
 */
package com.welsalia.kcb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.welsalia.common.data.bean.GoodInfoWrap;
import com.welsalia.common.module.mine.vip.AhzyVipViewModel;
import com.welsalia.kcb.R;
import com.welsalia.kcb.module.splash.vip.SplashVipFragment;
import com.welsalia.kcb.module.splash.vip.SplashVipViewModel;

public class FragmentSplashVipBindingImpl extends FragmentSplashVipBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // vipProtocol and reCheck take slots 12 and 13. These come after the tagged views: the
        // root at 0, the close image at 1, the cards at 2–10 and the pay button at 11. That gives
        // the count of 14 passed to mapBindings.
        sViewsWithIds.put(R.id.vipProtocol, 12);
        sViewsWithIds.put(R.id.reCheck, 13);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton mboundView11;
    // the three goods: card (clickable), name, price
    @NonNull
    private final com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout[] mGoodCards;
    @NonNull
    private final android.widget.TextView[] mGoodNames;
    @NonNull
    private final android.widget.TextView[] mGoodPrices;
    /**
     * executeBindings fills this array and the card click listeners read it, so a click uses the
     * most recently bound good even when its listener was built in an earlier pass.
     */
    @Nullable
    private final GoodInfoWrap[] mGoods = new GoodInfoWrap[3];

    public FragmentSplashVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentSplashVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local observables: the three LiveData goods in slots 0–2 and their three select flags
        // in slots 3–5.
        super(bindingComponent, root, 6
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mGoodCards = new com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout[3];
        this.mGoodNames = new android.widget.TextView[3];
        this.mGoodPrices = new android.widget.TextView[3];
        for (int i = 0; i < 3; i++) {
            // Each card uses three consecutive slots starting at 2. Card 0 uses 2, 3 and 4, card 1
            // uses 5, 6 and 7, and card 2 uses 8, 9 and 10, which leaves 11 for the pay button.
            this.mGoodCards[i] = (com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout) bindings[2 + 3 * i];
            this.mGoodCards[i].setTag(null);
            this.mGoodNames[i] = (android.widget.TextView) bindings[3 + 3 * i];
            this.mGoodNames[i].setTag(null);
            this.mGoodPrices[i] = (android.widget.TextView) bindings[4 + 3 * i];
            this.mGoodPrices[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is bit 8. It falls inside both masks in executeBindings, so a full
                // invalidate redraws the cards and also reinstalls every click listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setPage((SplashVipFragment) variable);
        }
        else if (34 == variableId) {
            setViewModel((SplashVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable SplashVipFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 6 (0x40) marks page. Page is read only by the click listeners, so this bit falls
            // in the 0x1c0 listener mask.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SplashVipViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 7 (0x80) is also in the listener mask, because the card listeners capture the
            // view model.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0..2: viewModel.goodOne/goodTwo/goodThree (LiveData), 3..5: their select (ObservableBoolean)
        if (localFieldId >= 0 && localFieldId < 6 && fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final SplashVipFragment page = mPage;
        final SplashVipViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0–8, which are all the defined flags. The pass returns early only when
        // none of them is set.
        if ((dirtyFlags & 0x1ffL) == 0) {
            return;
        }
        for (int i = 0; i < 3; i++) {
            androidx.lifecycle.MutableLiveData<GoodInfoWrap> goodLiveData = null;
            if (viewModel != null) {
                // read viewModel.goodOne / goodTwo / goodThree
                goodLiveData = i == 0 ? viewModel.getGoodOne() : i == 1 ? viewModel.getGoodTwo() : viewModel.getGoodThree();
            }
            // Registering slot i on the current LiveData, or on null to drop the old one, routes
            // later value changes to onFieldChange with localFieldId i.
            updateLiveDataRegistration(i, goodLiveData);
            GoodInfoWrap good = goodLiveData != null ? goodLiveData.getValue() : null;
            mGoods[i] = good;
            androidx.databinding.ObservableBoolean goodSelect = good != null ? good.getSelect() : null;
            // The select flag of card i goes to slot 3 + i. A selection change therefore sets one
            // of bits 3–5, and the next pass redraws that card's look.
            updateRegistration(3 + i, goodSelect);
            boolean selected = goodSelect != null && goodSelect.get();

            // INVISIBLE rather than GONE keeps the card's space, so the row doesn't shift when a
            // good is missing.
            this.mGoodCards[i].setVisibility(good != null ? View.VISIBLE : View.INVISIBLE);
            this.mGoodCards[i].setSelected(selected);
            // The selected card shows at full opacity and the others are dimmed to 0.6.
            this.mGoodCards[i].setAlpha(selected ? 1.0f : 0.6f);
            TextViewBindingAdapter.setText(this.mGoodNames[i], good != null ? good.getGoodInfo().getName() : null);
            if (good != null) {
                // The price is written by the shared helper with a ¥ symbol. With no good, the
                // else branch clears the text instead.
                AhzyVipViewModel.setPriceText(this.mGoodPrices[i], good.getGoodInfo(), "¥", null);
            } else {
                TextViewBindingAdapter.setText(this.mGoodPrices[i], null);
            }
        }
        // The listeners are rebuilt only when page, viewModel or invalidate-all is dirty (0x1c0).
        // A change in a good's value or selection leaves them as they are.
        if ((dirtyFlags & 0x1c0L) != 0) {
            for (int i = 0; i < 3; i++) {
                final int index = i;
                // onClick: viewModel.selectGood(good)
                this.mGoodCards[i].setOnClickListener(viewModel == null ? null : new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The good is looked up at click time from mGoods, so a card whose good is
                        // null ignores the click.
                        GoodInfoWrap good = mGoods[index];
                        if (good != null) {
                            viewModel.selectGood(good);
                        }
                    }
                });
            }
            // onClick: leave the page as the back key does (SplashVipFragment.handleBackPressed opens the main page)
            this.mboundView1.setOnClickListener(page == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.requireActivity().onBackPressed();
                }
            });
            // onClick: page.onPayClick(view)
            this.mboundView11.setOnClickListener(page == null ? null : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page.onPayClick(v);
                }
            });
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.goodOne
        flag 1 (0x2L): viewModel.goodTwo
        flag 2 (0x4L): viewModel.goodThree
        flag 3 (0x8L): viewModel.goodOne.select
        flag 4 (0x10L): viewModel.goodTwo.select
        flag 5 (0x20L): viewModel.goodThree.select
        flag 6 (0x40L): page
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
