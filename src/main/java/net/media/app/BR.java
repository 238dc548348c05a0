package net.media.app;

/**
 * Ids of the bindable variables. 0 to 6 are the variables the layouts declare, with the names
 * DataBinderMapperImpl.InnerBrLookup gives them. No layout declares textFormatType, so every
 * binding's setVariable answers false for it.
 */
public class BR {
  public static final int _all = 0;

  public static final int isSelf = 1;

  public static final int item = 2;

  public static final int time = 3;

  public static final int userBean = 4;

  public static final int userInfo = 5;

  public static final int viewModel = 6;

  public static final int textFormatType = 7;
}
