package com.welsalia.common.util

import logging.AppLogger

fun AppLogger.logError(msg: String) {
    error(msg)
}
