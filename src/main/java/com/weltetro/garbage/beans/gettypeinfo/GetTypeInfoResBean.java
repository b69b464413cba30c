/*
 * Bean holding one content string for a category description.
 */
package com.weltetro.garbage.beans.gettypeinfo;

/**
 * 分类说明
 */
public class GetTypeInfoResBean {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
