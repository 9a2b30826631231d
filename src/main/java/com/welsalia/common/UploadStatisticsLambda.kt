package com.welsalia.common

import com.welsalia.statistics.StatisticsUploader2

private class UploadStatisticsLambda {
    suspend operator fun invoke() {
        StatisticsUploader2.uploadErrors()
    }
}
