package com.huawei.koodrive.apiandroidlib.bean.sharefolder;

/**
 * Share-folder list query: offset and limit, and keyWord, status and queryType (0 = unset) filters.
 */
public class ListShareFolderReq {
    private int offset;
    private int limit;
    private String keyWord;
    private String status;
    private int queryType;

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getQueryType() {
        return queryType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }
}
