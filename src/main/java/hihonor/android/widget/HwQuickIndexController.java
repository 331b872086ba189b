package hihonor.android.widget;

/**
 *  Apply for Alpha display/hiding API.
 *
 */
public class HwQuickIndexController {
}
