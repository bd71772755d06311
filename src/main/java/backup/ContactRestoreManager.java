package backup;

/**
 * Contact restore entry; the restore itself runs in PhoneBackupImpl.restoreContact.
 */
public final class ContactRestoreManager {
}
