// Stand-in for Google Mobile Ads (not the real SDK): the mediation-adapter creator handed to the
// loader builder factory. Nothing is mediated here, so it holds nothing.
package admob;

public class AdapterFactory {
}
