package com.huawei.koodrive.apiandroidlib.bean.user;

/**
 * Query of the user list; offset, limit and direct are always sent, keyWord and deptId when set.
 */
public class GetUserListBean {
    private String offset;
    private String limit;
    private boolean direct;
    private String keyWord;
    private String deptId;

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public boolean isDirect() {
        return direct;
    }

    public void setDirect(boolean direct) {
        this.direct = direct;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }
}
