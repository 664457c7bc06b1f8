/*
 * Stand-in for CompressionPredicate of the Luban image compression library (top.zibin.luban),
 * which no registry serves. Written from this app's calls only: decides for each loaded path
 * whether it is compressed (true) or handed back as it is (false).
 */
package top.zibin.luban;

public interface CompressionPredicate {

    boolean apply(String path);
}
