package com.calvatix.launcher.downloader.db.dao;

import com.calvatix.launcher.downloader.db.entity.DownloadBlockEntity;
import com.calvatix.launcher.downloader.db.entity.DownloadFileEntity;
import com.calvatix.launcher.downloader.db.entity.DownloadTaskEntity;

import java.util.List;

/**
 * Room DAO over downloadTask, downloadFile and downloadBlock. Blocking calls: run them off the
 * main thread. The save methods insert or replace by primary key.
 */
public interface DownloadDao {
    List<DownloadTaskEntity> queryTasks();

    DownloadTaskEntity queryTask(String name);

    List<DownloadFileEntity> queryFiles(String taskName);

    List<DownloadBlockEntity> queryBlocks(String filePath);

    void saveTask(DownloadTaskEntity task);

    void saveFiles(List<DownloadFileEntity> files);

    void saveBlocks(List<DownloadBlockEntity> blocks);

    /**
     * Removes the task row and the rows of its files; blocks go through deleteBlocks.
     */
    void delete(DownloadTaskEntity task);

    void deleteBlocks(String filePath);
}
