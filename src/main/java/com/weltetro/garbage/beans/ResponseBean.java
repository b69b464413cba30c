/*
 * Envelope that fastjson fills from each server reply in HttpRequestManager. A code of 0 sends the
 * reply to success; any other code sends the code and msg to faild. data.businessdata carries the
 * payload as JSON text.
 */
package com.weltetro.garbage.beans;

/**
 * 服务器返回：{"code":0,"msg":"","data":{"businessdata":"JSON文本"}}
 */
public class ResponseBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested so the data object in the reply maps onto it by field name.
     */
    public static class DataBean {
        private String businessdata;

        public String getBusinessdata() {
            return businessdata;
        }

        public void setBusinessdata(String businessdata) {
            this.businessdata = businessdata;
        }
    }
}
