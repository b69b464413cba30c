/*
 * Search result for one keyword: its category numbers, a type id, an image string and content
 * text. The getters and setters keep the underscored names key_word and type_name. Being
 * Serializable, it can be put into an Intent or a Bundle.
 */
package com.weltetro.garbage.beans.search;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索结果
 */
public class SearchResBean implements Serializable {
    private String key_word;
    // 分类编号 1-4
    private List<Integer> type_name;
    /**
     * typeId is a single int, held apart from the type_name list.
     */
    private int typeId;
    private String image;
    private String content;

    public String getKey_word() {
        return key_word;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public List<Integer> getType_name() {
        return type_name;
    }

    public void setType_name(List<Integer> type_name) {
        this.type_name = type_name;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
