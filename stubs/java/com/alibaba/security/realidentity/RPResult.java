// Stand-in for the real-person verification SDK's RPResult: the outcome of a face check.
package com.alibaba.security.realidentity;

public enum RPResult {
    AUDIT_PASS, AUDIT_FAIL, AUDIT_NOT
}
