/*
 * Namespace for the contract of upload tasks that are retried from saved JSON.
 */
package com.welsalia.retry

/**
 * 失败后重试的上传任务
 */
object RetryManager {
    interface RetryTask {
        /** 以保存的数据重试，成功返回 true */
        suspend fun execute(json: String?): Boolean
    }
}
