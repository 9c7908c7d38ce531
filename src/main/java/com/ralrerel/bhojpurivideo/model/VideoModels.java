/*
 * Plain holder that pairs a video's display name with its path string; both fields start null and
 * are set and read only through the accessors.
 */
package com.ralrerel.bhojpurivideo.model;

public class VideoModels
{
    private String strVideoPath;
    private String strVideoName;

    public String getStrVideoPath()
    {
        return strVideoPath;
    }

    public void setStrVideoPath(String strVideoPath)
    {
        this.strVideoPath = strVideoPath;
    }

    public String getStrVideoName()
    {
        return strVideoName;
    }

    public void setStrVideoName(String strVideoName)
    {
        this.strVideoName = strVideoName;
    }
}
