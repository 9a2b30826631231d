/*
 * Private suspend wrapper that uploads collected errors through StatisticsUploader.
 */
package com.welsalia.common

import com.welsalia.statistics.StatisticsUploader

private class UploadStatisticsLambda {
    suspend operator fun invoke() {
        StatisticsUploader.uploadErrors()
    }
}
