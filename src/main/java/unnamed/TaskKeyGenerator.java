/*
 * Derives integer keys for download tasks by hashing a file object built from the source and
 * object name. Directories use a name with an "@dir" ending, so a file and a directory with the
 * same source and name get different keys.
 */
package unnamed;

import unnamed.DownloadHelper.KeyComputer;

/**
 * 任务关键字生成器
 */
public class TaskKeyGenerator implements KeyComputer
{
    /**
     * {@inheritDoc}
     */
    @Override
    public int computeHash(String src, String objectName, boolean isDir)
    {
        if (isDir) return DirectoryProvider.getFile(DirectoryProvider.formatName("%sp%s@dir", src, objectName)).hashCode();
        return DirectoryProvider.getFile(DirectoryProvider.formatName("%sp%s", src, objectName)).hashCode();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int computeKey(int id, String src, String objectName, boolean isDir)
    {
        // The id is ignored, so equal source, name and directory flag always give the same key,
        // whatever the id.
        return computeHash(src, objectName, isDir);
    }
}
