/*
 * Process-wide registry for a cloud drive client: one eagerly created instance holds session
 * values (host, content id, token, inner user id, user agent), an optional slice splitter, and one
 * implementation of each service interface. initImpls fills the service fields by loading concrete
 * classes by name through reflection, so this class has no compile-time dependency on them.
 * Callers set session values through setters and fetch services through getters. Every service
 * getter returns null until initImpls has run, and stays null for any class that could not be
 * found or instantiated. A fixed set of numeric error codes is also exposed as a shared constant.
 */
package com.huawei.koodrive.apiandroidlib;

import com.huawei.koodrive.utillib.slice.ISliceFile;

import java.util.HashSet;
import java.util.Set;

public class CloudInstance {
    /**
     * Created when the class is initialised; with the private constructor below, getInstance is
     * the only way to reach this object.
     */
    private static final CloudInstance INSTANCE = new CloudInstance();

    /**
     * Session values below start as null and change only through their setters; nothing here
     * checks them before they are read.
     */
    private String host;

    private String contentId;

    private String token;

    private String innerUserId;

    /**
     * Placeholder value returned by getUserAgent until setUserAgent replaces it.
     */
    private String userAgent = "Your-App-Name";

    /**
     * 4 * 1024 * 1024 = 4,194,304 bytes, so each slice of this size is 4 MiB.
     */
    public static final int SLICE_SIZE = 4 * 1024 *1024;

    /**
     * Each service field below stays null until its matching init method loads an implementation
     * during initImpls.
     */
    private ISpace iSpace = null;

    private IUser iUser = null;

    private IFiles iFiles = null;

    private IFavor iFavor = null;

    private IShareOut iShareOut = null;

    private IJobs iJobs = null;
    
    private IShareIn iShareIn = null;
    
    private IBackup iBackup = null;
    
    private IFileTrans iFileTrans = null;

    private IAlbum iAlbum = null;

    private IShareFolder iShareFolder = null;

    private IFolderSync iFolderSync = null;

    private ICarrier iCarrier = null;

    private IPhoneBackup iPhoneBackup = null;

    private IOperationReport iOperationReport = null;

    /**
     * Not touched by initImpls; it is only set from outside through setSliceFile.
     */
    private ISliceFile sliceFile = null;

    /**
     * Built by an instance initializer inside an anonymous HashSet subclass, holding 16 codes
     * (twelve beginning 1300, four beginning 1100). The set is a plain mutable HashSet, so any
     * caller with access can add or remove codes at runtime.
     */
    public static final Set<Integer> UNCONTINUE_ERRCODE = new HashSet<Integer>() {
        {
            add(13000301);
            add(13000317);
            add(13000202);
            add(13000103);
            add(13000305);
            add(13000309);
            add(13000311);
            add(13000404);
            add(13000410);
            add(13000411);
            add(13000418);
            add(13000438);
            add(11000009);
            add(11000016);
            add(11000017);
            add(11000019);
        }
    };

    private CloudInstance() {
    }

    /**
     * Every init method follows this shape: find the class by its fully qualified name, build it
     * with its no-argument constructor, and keep it only if it implements the expected interface.
     * Lookup and access failures are printed to standard output and swallowed, leaving the field
     * as it was. Class.newInstance passes on any exception the constructor throws, and such
     * exceptions are not caught here.
     */
    private void initFolderSync() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.FolderSyncImpl");
            Object object = clsInfo.newInstance();
            // A loaded object of the wrong type is dropped silently, with no message, so the field
            // keeps its earlier value.
            if (object instanceof IFolderSync) {
                iFolderSync = (IFolderSync) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initFolderSync error " + err.getMessage());
        }
    }

    /**
     * Same reflective pattern, filling the phone backup service.
     */
    private void initPhoneBackupSync() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.PhoneBackupImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IPhoneBackup) {
                iPhoneBackup = (IPhoneBackup) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initPhoneBackupSync error " + err.getMessage());
        }
    }

    /**
     * Same reflective pattern, filling the backup service used for devices, locks, records, scopes
     * and configs.
     */
    private void initBackupImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.BackupImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IBackup) {
                iBackup = (IBackup) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initBackupImpl error " + err.getMessage());
        }
    }

    

    private void initFavorImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.FavorImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IFavor) {
                iFavor = (IFavor) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initFavorImpl error " + err.getMessage());
        }
    }

    /**
     * Same reflective pattern, filling the files service.
     */
    private void initFilesImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.FilesImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IFiles) {
                iFiles = (IFiles) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initFilesImpl error " + err.getMessage());
        }
    }
    
    private void initJobsImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.JobsImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IJobs) {
                iJobs = (IJobs) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initJobsImpl error " + err.getMessage());
        }
    }

    private void initShareInImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.ShareInImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IShareIn) {
                iShareIn = (IShareIn) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initShareInImpl error " + err.getMessage());
        }
    }
    
    private void initShareImpl() {
        try {
            // The class loaded here is ShareOutImpl, while the field and method names say only
            // "share".
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.ShareOutImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IShareOut) {
                iShareOut = (IShareOut) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initShareImpl error " + err.getMessage());
        }
    }

    private void initCarrierImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.CarrierImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof ICarrier) {
                iCarrier = (ICarrier) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initCarrierImpl error " + err.getMessage());
        }
    }

    private void initOperationReportImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.OperationReportImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IOperationReport) {
                iOperationReport = (IOperationReport) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initOperationReportImpl error " + err.getMessage());
        }
    }

    private void initAlbum() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.AlbumImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IAlbum) {
                iAlbum = (IAlbum) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initAlbum error " + err.getMessage());
        }
    }

    private void initShareFolder() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.ShareFolderImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IShareFolder) {
                iShareFolder = (IShareFolder) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initShareFolder error " + err.getMessage());
        }
    }
    /**
     * Unlike the other loaders, this one looks in the transfer package rather than cloudimpl.
     */
    private void initFileTransImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.transfer.FileTransImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IFileTrans) {
                iFileTrans = (IFileTrans) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initFileTransImpl error " + err.getMessage());
        }
    }

    private void initUserImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.UserImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof IUser) {
                iUser = (IUser) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initUserImpl error " + err.getMessage());
        }
    }

    private void initSpaceImpl() {
        try {
            Class<?> clsInfo = Class.forName("com.huawei.koodrive.implandroidlib.cloudimpl.SpaceImpl");
            Object object = clsInfo.newInstance();
            if (object instanceof ISpace) {
                iSpace = (ISpace) object;
            }
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException err) {
            System.out.println("initSpaceImpl error " + err.getMessage());
        }
    }

    /**
     * Returns the same object on every call, so every caller shares its session values and
     * services.
     */
    public static CloudInstance getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized, so concurrent calls run one after another. Each call builds fresh instances
     * and replaces the ones already stored, so any service obtained earlier is no longer the one
     * the getters return. The loads run in a fixed order, and one failure does not stop the rest.
     */
    public synchronized void initImpls() {
        initUserImpl();
        initSpaceImpl();
        initBackupImpl();
        initFilesImpl();
        initFavorImpl();
        initJobsImpl();
        initShareInImpl();
        initFileTransImpl();
        initShareImpl();
        initCarrierImpl();
        initOperationReportImpl();
        initAlbum();
        initShareFolder();
        initFolderSync();
        initPhoneBackupSync();
    }
    /**
     * The plain setters and getters below have no synchronization, unlike initImpls.
     */
    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setInnerUserId(String innerUserId) {
        this.innerUserId = innerUserId;
    }

    public String getToken() {
        return this.token;
    }

    public String getContentId() {
        return this.contentId;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getInnerUserId() {
        return innerUserId;
    }

    /**
     * Service getters return the stored field directly, with no lazy loading. Callers get null
     * before initImpls or after a failed load.
     */
    public ISpace getSpaceImpl() {
        return iSpace;
    }

    public IUser getUserImpl() {
        return iUser;
    }

    public IFiles getFilesImpl() {
        return iFiles;
    }

    public IFavor getFavorImpl() {
        return iFavor;
    }

    public IShareOut getShareOutImpl() {
        return iShareOut;
    }
    
    public IJobs getJobsImpl() {
        return iJobs;
    }
    
    public IShareIn getShareInImpl() {
        return iShareIn;
    }
    
    public IFileTrans getFileTrans() {
        return iFileTrans;
    }
    
    public IBackup getBackupImpl() {
        return iBackup;
    }

    public ICarrier getCarrierImpl() {
        return iCarrier;
    }

    public IAlbum getAlbumImpl() {
        return iAlbum;
    }

    public IShareFolder getShareFolderImpl() {
        return iShareFolder;
    }

    public IFolderSync getFolderSyncImpl() {
        return iFolderSync;
    }

    public IPhoneBackup getPhoneBackup() {
        return iPhoneBackup;
    }

    public IOperationReport getOperationReportImpl() {
        return iOperationReport;
    }

    public String getUserAgent() {
        return userAgent;
    }

    /**
     * Returns null unless setSliceFile has been called, because initImpls does not load a slice
     * implementation.
     */
    public ISliceFile getSliceFile() {
        return sliceFile;
    }

    public void setSliceFile(ISliceFile sliceFile) {
        this.sliceFile = sliceFile;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }
}
