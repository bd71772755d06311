/*
 * Maps one local path to a target folder path. Both are plain strings with no format check, so the
 * path shapes described in the field comments are not enforced here.
 */
package com.huawei.koodrive.apiandroidlib.bean.daldanor;

public class ScopeBaseInfo {
    /**
     * “屏幕截图”设置关注的备份路径
     * /storage/SdCard/Pictures/Screenshot/a.jpeg
     * 第三方app设置comment和关注的备份路径
     * /app/开发者名.应用名/备份首页展示名称/不包含设备存储根路径（storage/SdCard）的具体路径
     * 注释，华为知道app设置关注路径
     * /app/知道/问答报告/我的分享/极速版/b.jpeg
     * 注：仅手机设备存在第三方app ，home\stb设备均为官方app。
     */
    private String localPath;

    /**
     * 文档路径，以容器名开始，不包括容器名的绝对路径信息(配置同步到存储路径)
     */
    private String targetFolderPath;

    public String getLocalPath() {
        return localPath;
    }

    /**
     * The path is stored exactly as given, so a trailing slash or a storage root prefix is not
     * stripped.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getTargetFolderPath() {
        return targetFolderPath;
    }

    public void setTargetFolderPath(String targetFolderPath) {
        this.targetFolderPath = targetFolderPath;
    }
}
