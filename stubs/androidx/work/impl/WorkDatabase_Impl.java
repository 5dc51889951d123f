// Stand-in for androidx.work's generated WorkManager database (androidx AARs are not on Maven Central).
package androidx.work.impl;

public class WorkDatabase_Impl
{
}
