package com.huawei.koodrive.apiandroidlib.bean.backuprecord;

import com.huawei.koodrive.apiandroidlib.bean.BaseResponse;

/**
 * Reply to lock creation; the new lock id sits in data.
 */
public class CreateBackupLockResponse extends BaseResponse {
    private LockData data;

    public LockData getData() {
        return data;
    }

    public void setData(LockData data) {
        this.data = data;
    }

    /**
     * The data part of the lock reply: the lock id.
     */
    public static class LockData {
        private String lockId;

        public String getLockId() {
            return lockId;
        }

        public void setLockId(String lockId) {
            this.lockId = lockId;
        }
    }
}
