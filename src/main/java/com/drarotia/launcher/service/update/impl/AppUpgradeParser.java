/*
 * Turns an update-check response into an XUpdate UpdateEntity. The response string is
 * Base64-decoded, parsed with Upgrade.AppUpgrade.parseFrom, and its fields are copied across.
 * UpgradeConverter also sets hasUpdate by comparing the server version code with the installed
 * package's, and it can copy an existing UpdateEntity field by field.
 */
package com.drarotia.launcher.service.update.impl;

import android.content.pm.PackageInfo;

import com.blankj.utilcode.util.EncodeUtils;
import com.drarotia.launcher.App;
import com.sf.base.Upgrade;
import com.xuexiang.xupdate.entity.UpdateEntity;

import com.xuexiang.xupdate.proxy.IUpdateParser;

public final class AppUpgradeParser implements IUpdateParser {

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        // A parse failure propagates out of parseJson, as its throws clause allows.
        Upgrade.AppUpgrade parseFrom = Upgrade.AppUpgrade.parseFrom(EncodeUtils.base64Decode(json));
        return UpgradeConverter.toUpdateEntity(parseFrom);
    }

    public static final class UpgradeConverter {
        /**
         * Copies the eight fields set here into a new entity. Any other UpdateEntity fields keep
         * their defaults.
         */
        public static UpdateEntity copyEntity(UpdateEntity upgrade) {
            UpdateEntity updateEntity = new UpdateEntity();
            updateEntity.setVersionName(upgrade.getVersionName());
            updateEntity.setVersionCode(upgrade.getVersionCode());
            updateEntity.setDownloadUrl(upgrade.getDownloadUrl());
            updateEntity.setUpdateContent(upgrade.getUpdateContent());
            updateEntity.setForce(upgrade.isForce());
            updateEntity.setMd5(upgrade.getMd5());
            updateEntity.setSize(upgrade.getSize());
            updateEntity.setHasUpdate(upgrade.isHasUpdate());
            return updateEntity;
        }

        public static UpdateEntity toUpdateEntity(Upgrade.AppUpgrade upgrade) {
            UpdateEntity updateEntity = new UpdateEntity();
            updateEntity.setVersionName(upgrade.getVersionName());
            // The long code is cast to int for the entity, which wraps values above
            // Integer.MAX_VALUE. The hasUpdate comparison below uses the full long value.
            updateEntity.setVersionCode((int) upgrade.getVersionCode());
            updateEntity.setDownloadUrl(upgrade.getDownloadUrl());
            updateEntity.setUpdateContent(upgrade.getUpdateContent());
            updateEntity.setForce(upgrade.getForceUpdate());
            updateEntity.setMd5(upgrade.getMd5());
            updateEntity.setSize(upgrade.getSize());
            long versionCode = upgrade.getVersionCode();
            PackageInfo info;
            // Any exception from the package lookup is swallowed and leaves info null.
            try {
                info = App.app.getPackageManager().getPackageInfo(App.app.getPackageName(), 0);
            } catch (Exception e) {
                info = null;
            }
            // If the lookup failed, -1 stands in for the installed code, so any server code of 0
            // or more counts as an update. With an installed code of 104, a server code of 105
            // gives true and 104 gives false.
            updateEntity.setHasUpdate(versionCode > (info != null ? info.versionCode : -1));
            return updateEntity;
        }
    }
}
