package unnamed;

/** One own-SDK ("meteor") ad: its id, the pictures and texts it shows, and its orientation (2 = landscape). */
public class AdData2 {
    public String id = "";
    public String imageUrl = "";
    public String iconUrl = "";
    public String appName = "";
    public String summary = "";
    public String buttonText = "";
    public int orientation;

    public String getId() {
        return id;
    }

    public int getOrientation() {
        return orientation;
    }
}
