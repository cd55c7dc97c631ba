/*
 * Orders the season keys of a series' "episodes" object numerically, so SeriesDetailsTask lists
 * "1", "2", "10" rather than in string order.
 */
package app.loader;

import java.util.Comparator;

public final class SeasonKeyComparator implements Comparator
{
    public final SeriesDetailsTask owner;

    public SeasonKeyComparator(SeriesDetailsTask owner)
    {
        this.owner = owner;
    }

    // Numeric season keys sort ascending; keys that are not numbers go last.
    @Override
    public final int compare(Object o1, Object o2)
    {
        String s1 = (String)o1;
        String s2 = (String)o2;
        int n1;
        int n2;
        try
        {
            n1 = Integer.parseInt(s1);
        }
        catch (Exception e)
        {
            // Every key that fails to parse maps to the same value, so such keys tie with each
            // other and sort after all numeric keys.
            n1 = Integer.MAX_VALUE;
        }

        try
        {
            n2 = Integer.parseInt(s2);
        }
        catch (Exception e)
        {
            n2 = Integer.MAX_VALUE;
        }

        return Integer.compare(n1, n2);
    }
}
