// Stand-in for AndroidAutoSize (me.jessyan.autosize.external.ExternalAdaptInfo, not on Maven Central):
// the adaptation settings of one outside activity; used as a type only (no density is changed here).
package me.jessyan.autosize.external;

public class ExternalAdaptInfo {
}
