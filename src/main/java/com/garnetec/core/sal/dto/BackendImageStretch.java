/*
 * Two image stretch modes, whose constant names keep their lowercase spelling.
 */
package com.garnetec.core.sal.dto;

public enum BackendImageStretch {
    uniform,
    uniformToFill
}
