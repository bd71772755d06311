/*
 * Holds one file's metadata as a mutable bean with no logic beyond getters and setters. Each
 * setter stores its argument as given, without checks or copies, so lists and maps passed in stay
 * shared with the caller, and getters hand back that same object. Unset reference fields read as
 * null, unset booleans as false and unset int fields as 0. FileChangeInfo carries an instance of
 * it as its fileInfo. Its permission data comes in as a CapabilitiesEx from this package rather
 * than as the base Capabilities type.
 */
package com.huawei.koodrive.apiandroidlib.bean.foldersync;

import com.huawei.koodrive.apiandroidlib.bean.common.Attachment;
import com.huawei.koodrive.apiandroidlib.bean.common.DownloadLink;
import com.huawei.koodrive.apiandroidlib.bean.common.PrivateProperties;
import com.huawei.koodrive.apiandroidlib.bean.common.User;
import com.huawei.koodrive.apiandroidlib.bean.files.AudioMetadata;
import com.huawei.koodrive.apiandroidlib.bean.files.PictureMetadata;
import com.huawei.koodrive.apiandroidlib.bean.files.VideoMetadata;

import java.util.List;
import java.util.Map;

/**
 * fileInfo Bean类
 */
public class File {
    /**
     * Like the other String fields, category stays null until its setter is called, and any string
     * is accepted.
     */
    private String category; // 类别
    private String id; // fileID
    private String fileName; // 文件名
    private String fileType; // 文件后缀名
    private String mimeType; // Mime类型
    private String description; // 文件描述信息
    /**
     * favorite, recycled and the other boolean flags read false when never set, so false cannot be
     * told apart from a value that was never supplied.
     */
    private boolean favorite; // 是否收藏
    private boolean recycled; // 是否被删除放入回收站
    /**
     * Unlike recycled just above, this flag is held as a String, so callers compare text instead
     * of testing a boolean; null means it was never set.
     */
    private String directlyRecycled; // 是否直接被删除放入回收站
    private User recyclingUser; // 回收站删除用户信息
    private String recycledTime; // 放入回收站时间
    /**
     * parentFolder holds plain String values and is kept by reference, so edits made through the
     * caller's list show up here too.
     */
    private List<String> parentFolder; // 父文件信息
    /**
     * properties and appSettings map keys to untyped Object values, so readers must cast each
     * value themselves.
     */
    private Map<String, Object> properties; // 云空间开放属性
    private Map<String, Object> appSettings; // 应用空间开放属性
    private List<String> containers; // 穿越符列表
    /**
     * version is a primitive int, so a version that was never set reads as 0.
     */
    private int version; // 版本号
    /**
     * Each time field here is a String stored exactly as supplied; this class does no parsing, no
     * time-zone handling and no ordering.
     */
    private String createdTime; // 文件创建时间
    private String editedTime; // 文件编辑时间
    private String editedByMeTime; // 文件被自己编辑的时间
    private boolean editedByMe; // 是否被自己编辑
    private String sharedWithMeTime; // 共享时间
    private User sharer; // 共享者信息
    private List<User> owners; // 文件所有者信息
    private User lastEditor; // 最后编辑人
    private boolean hasShared; // 是否被共享
    private boolean ownedByMe; // 是否为自己所有
    /**
     * Declared as CapabilitiesEx, so the extra permission flags it adds over Capabilities are
     * reachable from getCapabilities without a cast.
     */
    private CapabilitiesEx capabilities; // 权限信息
    private boolean viewersHasCopyContentPermission; // viewer成员是否有允许内容拷贝的权限
    private boolean writerHasCopyPermission; // writer成员是否有拷贝文档和转移文档权限
    private boolean writersHasSharePermission; // writer成员是否有二次分享权限
    private String originalFilename; // 原始文件名
    private String fullFileSuffix; // 全文检索扩展名
    /**
     * size is a primitive int, so it reads 0 when never set and can hold only values in the int
     * range.
     */
    private int size; // 文件大小
    /**
     * The picture, video and audio metadata fields are independent and each stays null unless set;
     * nothing here lets only one of them be filled.
     */
    private PictureMetadata pictureMetadata; // 图片属性
    private VideoMetadata videoMetadata; // 视频属性
    private AudioMetadata audioMetadata; // 音频属性
    private String sha256; // fileSHA256
    private String lastHistoryVersionId; // 文件或文件夹的上个历史版本Id
    /**
     * attachments has no comment of its own; it is a list of Attachment objects, kept by reference
     * like the other lists.
     */
    private List<Attachment> attachments;
    private String iconDownloadLink; // 文件icon下载地址
    private String existThumbnail; // 是否截图标识
    private String privateKey; // 文件解密密钥
    private String signedDownloadLink; // 带签名的下载地址
    /**
     * iconDownloadLink, signedDownloadLink and downloadLinks are three separate fields, so setting
     * one leaves the others unchanged.
     */
    private List<DownloadLink> downloadLinks; // 下载地址列表
    private String localPath; // 本地文件路径
    /**
     * sortName is only stored here; no comparator or sort in this class reads it.
     */
    private String sortName; // 本地生成的sortName，用于排序
    // 当前用户自己的个人属性
    private PrivateProperties userProperties;

    public String getCategory() {
        return category;
    }

    public void setCategory(final String category) {
        this.category = category;
    }

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(final String fileType) {
        this.fileType = fileType;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(final String mimeType) {
        this.mimeType = mimeType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(final boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void setRecycled(final boolean recycled) {
        this.recycled = recycled;
    }

    public String getDirectlyRecycled() {
        return directlyRecycled;
    }

    public void setDirectlyRecycled(final String directlyRecycled) {
        this.directlyRecycled = directlyRecycled;
    }

    public User getRecyclingUser() {
        return recyclingUser;
    }

    public void setRecyclingUser(final User recyclingUser) {
        this.recyclingUser = recyclingUser;
    }

    public String getRecycledTime() {
        return recycledTime;
    }

    public void setRecycledTime(final String recycledTime) {
        this.recycledTime = recycledTime;
    }

    public List<String> getParentFolder() {
        return parentFolder;
    }

    /**
     * Stores the caller's list itself, so later edits to that list change this file's value;
     * passing null clears it.
     */
    public void setParentFolder(final List<String> parentFolder) {
        this.parentFolder = parentFolder;
    }

    /**
     * Returns the live map, so entries put into the returned map change this bean directly.
     */
    public Map<String, Object> getProperties() {
        return properties;
    }

    public void setProperties(final Map<String, Object> properties) {
        this.properties = properties;
    }

    public Map<String, Object> getAppSettings() {
        return appSettings;
    }

    /**
     * Stores the map reference as given; a null argument leaves getAppSettings returning null.
     */
    public void setAppSettings(final Map<String, Object> appSettings) {
        this.appSettings = appSettings;
    }

    public List<String> getContainers() {
        return containers;
    }

    public void setContainers(final List<String> containers) {
        this.containers = containers;
    }

    public int getVersion() {
        return version;
    }

    /**
     * Any int is accepted, including 0 or negative values; no ordering against older versions is
     * checked.
     */
    public void setVersion(final int version) {
        this.version = version;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(final String createdTime) {
        this.createdTime = createdTime;
    }

    public String getEditedTime() {
        return editedTime;
    }

    public void setEditedTime(final String editedTime) {
        this.editedTime = editedTime;
    }

    public String getEditedByMeTime() {
        return editedByMeTime;
    }

    public void setEditedByMeTime(final String editedByMeTime) {
        this.editedByMeTime = editedByMeTime;
    }

    public boolean isEditedByMe() {
        return editedByMe;
    }

    public void setEditedByMe(final boolean editedByMe) {
        this.editedByMe = editedByMe;
    }

    public String getSharedWithMeTime() {
        return sharedWithMeTime;
    }

    public void setSharedWithMeTime(final String sharedWithMeTime) {
        this.sharedWithMeTime = sharedWithMeTime;
    }

    public User getSharer() {
        return sharer;
    }

    public void setSharer(final User sharer) {
        this.sharer = sharer;
    }

    public List<User> getOwners() {
        return owners;
    }

    /**
     * The owners list is kept by reference, so a list emptied later by the caller also reads empty
     * here.
     */
    public void setOwners(final List<User> owners) {
        this.owners = owners;
    }

    public User getLastEditor() {
        return lastEditor;
    }

    public void setLastEditor(final User lastEditor) {
        this.lastEditor = lastEditor;
    }

    public boolean isHasShared() {
        return hasShared;
    }

    public void setHasShared(final boolean hasShared) {
        this.hasShared = hasShared;
    }

    public boolean isOwnedByMe() {
        return ownedByMe;
    }

    public void setOwnedByMe(final boolean ownedByMe) {
        this.ownedByMe = ownedByMe;
    }

    /**
     * Returns null when setCapabilities was never called, so callers need a null check before
     * reading any permission flag.
     */
    public CapabilitiesEx getCapabilities() {
        return capabilities;
    }

    /**
     * Accepts only CapabilitiesEx, so a plain Capabilities instance cannot be stored in this
     * field.
     */
    public void setCapabilities(CapabilitiesEx capabilities) {
        this.capabilities = capabilities;
    }

    /**
     * The three sharing-permission flags from here on live on the file itself, apart from the
     * capabilities object, and each reads false until set.
     */
    public boolean isViewersHasCopyContentPermission() {
        return viewersHasCopyContentPermission;
    }

    public void setViewersHasCopyContentPermission(final boolean viewersHasCopyContentPermission) {
        this.viewersHasCopyContentPermission = viewersHasCopyContentPermission;
    }

    public boolean isWriterHasCopyPermission() {
        return writerHasCopyPermission;
    }

    public void setWriterHasCopyPermission(final boolean writerHasCopyPermission) {
        this.writerHasCopyPermission = writerHasCopyPermission;
    }

    public boolean isWritersHasSharePermission() {
        return writersHasSharePermission;
    }

    public void setWritersHasSharePermission(final boolean writersHasSharePermission) {
        this.writersHasSharePermission = writersHasSharePermission;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public void setOriginalFilename(final String originalFilename) {
        this.originalFilename = originalFilename;
    }

    public String getFullFileSuffix() {
        return fullFileSuffix;
    }

    public void setFullFileSuffix(final String fullFileSuffix) {
        this.fullFileSuffix = fullFileSuffix;
    }

    public int getSize() {
        return size;
    }

    /**
     * Unlike most setters here the parameter is not final; the value is kept as given, negative
     * numbers included.
     */
    public void setSize(int size) {
        this.size = size;
    }

    public PictureMetadata getPictureMetadata() {
        return pictureMetadata;
    }

    public void setPictureMetadata(final PictureMetadata pictureMetadata) {
        this.pictureMetadata = pictureMetadata;
    }

    public VideoMetadata getVideoMetadata() {
        return videoMetadata;
    }

    public void setVideoMetadata(final VideoMetadata videoMetadata) {
        this.videoMetadata = videoMetadata;
    }

    public AudioMetadata getAudioMetadata() {
        return audioMetadata;
    }

    public void setAudioMetadata(final AudioMetadata audioMetadata) {
        this.audioMetadata = audioMetadata;
    }

    public String getSha256() {
        return sha256;
    }

    /**
     * The hash string is stored as supplied; this class neither computes nor compares it against
     * the file content.
     */
    public void setSha256(final String sha256) {
        this.sha256 = sha256;
    }

    public String getLastHistoryVersionId() {
        return lastHistoryVersionId;
    }

    public void setLastHistoryVersionId(final String lastHistoryVersionId) {
        this.lastHistoryVersionId = lastHistoryVersionId;
    }

    public List<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(final List<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getIconDownloadLink() {
        return iconDownloadLink;
    }

    public void setIconDownloadLink(final String iconDownloadLink) {
        this.iconDownloadLink = iconDownloadLink;
    }

    public String getExistThumbnail() {
        return existThumbnail;
    }

    public void setExistThumbnail(final String existThumbnail) {
        this.existThumbnail = existThumbnail;
    }

    /**
     * Returns the key string as stored; no decryption or other use of the key happens in this
     * class.
     */
    public String getPrivateKey() {
        return privateKey;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public String getSignedDownloadLink() {
        return signedDownloadLink;
    }

    public void setSignedDownloadLink(String signedDownloadLink) {
        this.signedDownloadLink = signedDownloadLink;
    }

    /**
     * Returns the live list, so adding or removing links through it changes this bean.
     */
    public List<DownloadLink> getDownloadLinks() {
        return downloadLinks;
    }

    public void setDownloadLinks(List<DownloadLink> downloadLinks) {
        this.downloadLinks = downloadLinks;
    }

    public String getLocalPath() {
        return localPath;
    }

    /**
     * The path is only stored; nothing here checks that it exists on the device.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getSortName() {
        return sortName;
    }

    public void setSortName(String sortName) {
        this.sortName = sortName;
    }

    public PrivateProperties getUserProperties() {
        return userProperties;
    }

    /**
     * Stores the given object by reference; null leaves getUserProperties returning null.
     */
    public void setUserProperties(PrivateProperties userProperties) {
        this.userProperties = userProperties;
    }
}
