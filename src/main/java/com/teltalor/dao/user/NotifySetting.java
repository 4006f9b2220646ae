package com.teltalor.dao.user;

/**
 * Row object for NOTIFY_SETTING, the single row with id 1. Each flag holds the column
 * NotifySettingDao binds it to: pushEnabled the SOUND, soundEnabled the VIBRATE, vibrateEnabled the
 * NEW_COMMENT, lightEnabled the NEW_FRIEND, showDetail the NEW_ACTIVITY, autoDownload the
 * NEW_GROUP and nightMode the NEW_NEWS column.
 */
public class NotifySetting {

    private Long id;
    private Boolean pushEnabled;
    private Boolean soundEnabled;
    private Boolean vibrateEnabled;
    private Boolean lightEnabled;
    private Boolean showDetail;
    private Boolean autoDownload;
    private Boolean nightMode;

    private transient DaoSession daoSession;
    private transient NotifySettingDao myDao;

    public NotifySetting() {
    }

    public NotifySetting(Long id, Boolean pushEnabled, Boolean soundEnabled, Boolean vibrateEnabled,
                         Boolean lightEnabled, Boolean showDetail, Boolean autoDownload, Boolean nightMode) {
        this.id = id;
        this.pushEnabled = pushEnabled;
        this.soundEnabled = soundEnabled;
        this.vibrateEnabled = vibrateEnabled;
        this.lightEnabled = lightEnabled;
        this.showDetail = showDetail;
        this.autoDownload = autoDownload;
        this.nightMode = nightMode;
    }

    /** Binds this entity to a session and its DAO; null detaches it. */
    public void setSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getNotifySettingDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(Boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public Boolean getSoundEnabled() {
        return soundEnabled;
    }

    public void setSoundEnabled(Boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    public Boolean getVibrateEnabled() {
        return vibrateEnabled;
    }

    public void setVibrateEnabled(Boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    public Boolean getLightEnabled() {
        return lightEnabled;
    }

    public void setLightEnabled(Boolean lightEnabled) {
        this.lightEnabled = lightEnabled;
    }

    public Boolean getShowDetail() {
        return showDetail;
    }

    public void setShowDetail(Boolean showDetail) {
        this.showDetail = showDetail;
    }

    public Boolean getAutoDownload() {
        return autoDownload;
    }

    public void setAutoDownload(Boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public Boolean getNightMode() {
        return nightMode;
    }

    public void setNightMode(Boolean nightMode) {
        this.nightMode = nightMode;
    }

    /** Writes this entity's fields to its row; throws when the entity is not attached. */
    public void update() {
        if (myDao == null) {
            throw new b.a.a.d_2("Entity is detached from DAO context");
        }
        myDao.i(this);
    }
}
