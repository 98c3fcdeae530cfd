/*
 * Declares a bare class that has no members, state or logic.
 */
package com.obnotra.youchong.module.mine.support

class SupportHolderB
