/*
 * Pairs a label with its checked state for DogDispositionFlexBoxLayout.
 */
package com.obnotra.youchong.common.module.dog.data;

public class DispositionBean {
    public String name;
    public boolean isCheck;
}
