package com.yy.leopard.http.model.base;

/**
 * The envelope of every app backend answer: {"code":0,"msg":"...","data":"{...}"}. code 0 is
 * success; data holds the JSON text of the business response (a BaseResponse subclass).
 */
public class BaseModel {
    private int code;
    private String msg;
    public String data;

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

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
