// Stand-in for the audit server's client: com.dtl.audit.dto.SberSegment.
package com.dtl.audit.dto;

/** The network segment the audit server says a client is in. */
public enum SberSegment {
    SIGMA, ALPHA, CLOUD_DZO
}
