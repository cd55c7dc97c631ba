// Stand-in for a media3-exoplayer internal holding a DataSource.Factory (not public in the served package).
package z0;

import androidx.media3.datasource.DataSource;

public class c_2 {
    public DataSource.Factory a;
}
