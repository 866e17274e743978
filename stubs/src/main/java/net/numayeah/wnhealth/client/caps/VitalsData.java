// Stand-in for wnhealth's client VitalsData: the last blood loss sent.
package net.numayeah.wnhealth.client.caps;

public class VitalsData {
    public static int bloodLoss;
}
