package com.drarotia.launcher.main.rubbish.utils.cache;

import com.drarotia.launcher.main.rubbish.utils.cache.bean.RubbishFileConfigCache;

import java.util.List;

/**
 * Room DAO for the file_cache table (the clean-up rules). Blocking calls: run them off the main
 * thread.
 */
public interface CacheDao {
    List<RubbishFileConfigCache> getAll();

    void insertAll(List<RubbishFileConfigCache> list);

    void clear();
}
