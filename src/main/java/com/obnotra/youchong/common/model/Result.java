/*
 * Response envelope that also carries a payload whose type is chosen per call.
 */
package com.obnotra.youchong.common.model;

public class Result<Type> extends Response {
    public Type data;
}
