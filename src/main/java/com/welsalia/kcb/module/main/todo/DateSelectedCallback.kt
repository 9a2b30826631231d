package com.welsalia.kcb.module.main.todo

/** Receives the day picked in the date dialog, as the millis of its start. */
typealias DateSelectedCallback = (Long) -> Unit
