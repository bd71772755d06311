/*
 * Scope entry that starts empty or copies just the local path and target folder path from a
 * ScopeDetail, leaving everything else unset.
 */
package app.obvodex;

import com.huawei.koodrive.apiandroidlib.bean.daldanor.ScopeBaseInfo;
import com.huawei.koodrive.apiandroidlib.bean.daldanor.ScopeDetail;

public final class DaldaNorInfo extends ScopeBaseInfo {

    public DaldaNorInfo() {
        super();
    }

    public DaldaNorInfo(ScopeDetail scope) {
        super();
        setLocalPath(scope.getLocalPath());
        setTargetFolderPath(scope.getTargetFolderPath());
    }
}
