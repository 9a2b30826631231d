/*
 * Feedback screen. The submit button checks the typed content, then passes it to the view model
 * together with an optional phone number. When the returned task finishes, the screen shows a
 * success or failure toast.
 */
package com.welsalia.common.module.mine.feedback

import android.os.Bundle
import com.welsalia.base.arch.BaseVMFragment
import com.welsalia.common.databinding.FragmentFeedbackBinding
import toast.ToastHelper

/**
 * 意见反馈页：内容必填，电话选填
 */
class FeedbackFragment : BaseVMFragment<FragmentFeedbackBinding, FeedbackViewModel>() {

    override val viewModel by lazy { FeedbackViewModel(requireActivity().application) }

    override fun hasTopBar(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mViewBinding.viewModel = viewModel
        topBar?.text = "意见反馈"
        mViewBinding.submitBtn.setOnClickListener {
            // Surrounding whitespace is trimmed, so input made only of spaces counts as empty and
            // blocks the submission.
            val content = mViewBinding.contentEditor.text.toString().trim()
            if (content.isEmpty()) {
                ToastHelper.show(this, "请输入反馈内容")
                return@setOnClickListener
            }
            // A blank phone becomes null rather than an empty string.
            val phone = mViewBinding.phoneEditor.text.toString().trim().ifEmpty { null }
            viewModel.submit(content, phone).apply {
                setSuccessCallback {
                    ToastHelper.show(this@FeedbackFragment, "提交成功，感谢您的反馈")
                    // The screen closes only after a successful submit; after a failure the user
                    // stays on the page to edit and retry.
                    exitActivity()
                }
                setFailureCallback { ToastHelper.show(this@FeedbackFragment, "提交失败，请稍后再试") }
            }
        }
    }
}
