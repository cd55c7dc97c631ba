// Stand-in for WorkManager's internal WorkGenerationalId (WorkManager is not on the build): only the members this code uses.
package model;

public class WorkId {
}
