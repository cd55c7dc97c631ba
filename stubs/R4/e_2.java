// Stand-in for Material's internal scale animation target (Material is not on the build): only the members this code uses.
package R4;

public class e_2 extends o_2 {
}
