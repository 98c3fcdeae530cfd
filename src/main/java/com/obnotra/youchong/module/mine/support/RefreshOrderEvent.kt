package com.obnotra.youchong.module.mine.support

/** Asks the walk-order list pages to load their first page again. */
class RefreshOrderEvent
