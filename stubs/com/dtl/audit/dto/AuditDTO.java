// Stand-in for the audit server's client: com.dtl.audit.dto.AuditDTO.
package com.dtl.audit.dto;

/**
 * One audit record: event code, login, project and an extension (a string, a map or any value).
 * The server sends the record back with the segment it put the client in.
 */
public class AuditDTO {
    private String code;
    private String login;
    private String project;
    private Object extension;
    private SberSegment segment;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getProject() {
        return project;
    }

    public void setProject(String project) {
        this.project = project;
    }

    public Object getExtension() {
        return extension;
    }

    public void setExtension(Object extension) {
        this.extension = extension;
    }

    public SberSegment getSegment() {
        return segment;
    }

    public void setSegment(SberSegment segment) {
        this.segment = segment;
    }
}
