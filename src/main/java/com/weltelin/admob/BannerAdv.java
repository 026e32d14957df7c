/*
 * Shows a Google Mobile Ads banner inside its own full-screen LinearLayout laid over the main
 * activity's content, with optional in and out animations. The constructor looks up the banner
 * size and turns the animation codes into Animation objects. Load builds the layout and AdView,
 * forwards the five AdListener callbacks to the base class's _Internal handlers and requests an
 * ad. When an ad arrives, onAdLoaded_Internal plays the in-animation for the first ad; for each
 * later ad it plays the out-animation, whose listener chains into the in-animation. Show, Hide and
 * Reposition need a prior Load, and RemoveAdImmediately tears everything down.
 */
package com.weltelin.admob;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.weltelin.admob.catalog.AdCatalogUtils;
import com.weltelin.admob.catalog.EAdType;
import com.weltelin.admob.catalog.EBannerAdType;
import com.weltelin.utils.Constants;
import com.weltelin.utils.Debug;

public class BannerAdv
	extends BaseAdvertisement
{

	protected LinearLayout layout = null;
	protected AdView adView = null;
	protected Animation currAnimation_StartAd;
	protected Animation currAnimation_EndAd;
	/**
	 * Looked up from the banner type in the constructor and applied to the AdView in Load.
	 */
	AdSize m_bannerSize;
	/**
	 * The first loaded ad plays the in-animation. Each later load (a refresh) plays the
	 * out-animation first, then the in-animation through AnimationListenerEndAnim.
	 * RemoveAdImmediately resets it, so the first ad after the next Load plays the in-animation.
	 */
	private boolean m_isFirstAdVisible = false;
	/**
	 * Gravity flags stored by SetPositions and OR-ed together by Load, so they must be set before
	 * Load to take effect.
	 */
	int m_position_1 = -1;
	int m_position_2 = -1;

	
	public BannerAdv(String a_id, EBannerAdType a_bannerType, int a_advOrientation, int a_animationIn, int a_animationOut)
	{
		super(a_id);
		
		Debug.Log("BannerAdv::BannerAdv", Debug.DebugLevel.HIGH, "Creating bannerAdv object");
		m_bannerSize =  Constants.AdvSizeInternal_Map_2_GoogleSize.get(a_bannerType);

		// Inherited field that Load passes to the LinearLayout as its orientation.
		this.advOrientation = a_advOrientation;
		
		// Parse in animation
		
		SetAnimationInType(a_animationIn);

		// Parse out animation
		
		SetAnimationOutType(a_animationOut);
		
		setAdvType(EAdType.BANNER);
		
		Debug.Log("BannerAdv::BannerAdv", Debug.DebugLevel.HIGH, "Created bannerAdv object");
	}

	
	/**
	 * Only stores the flags for the next Load; Reposition moves a banner that is already showing.
	 */
	public void SetPositions(int a_position_1, int a_position_2)
	{

		m_position_1 = a_position_1;
		m_position_2 = a_position_2;
	}
	
	
	/**
	 * Each call creates a new layout and AdView and overwrites the fields that held the previous
	 * ones.
	 */
	public void Load()
	{

		// Creates the root layout and adds the Ad View to it
		
		layout = new LinearLayout(AdmobActivity.MainActivity);
		layout.setOrientation(advOrientation);
		// For example, TOP in one flag and RIGHT in the other put the banner in the top-right
		// corner of the full-screen layout.
		layout.setGravity(m_position_1 | m_position_2);

		Debug.Log("BannerAdv::Load::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Setup Layout complete");

		// The layout fills the whole screen, so its gravity can place the banner anywhere over the
		// existing content.
		AdmobActivity.MainActivity.addContentView(layout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

		Debug.Log("BannerAdv::Load::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Added new layout");

		adView = new AdView(AdmobActivity.MainActivity);

		// [Google ADS] 
		Debug.Log("BannerAd::Load", Debug.DebugLevel.FLOOD, "Using AdUnitId: " + getAdUnitId());
		adView.setAdUnitId(getAdUnitId());
		// The unit id and size are set before loadAd, which needs both.
		adView.setAdSize(m_bannerSize);

		// [Google Ads listener]
		adView.setAdListener(new AdListener()
		{
			// Every callback defers to the base class; only onAdLoaded_Internal is overridden
			// here, to run the animations.
			@Override
			public void onAdLoaded() 
			{
				onAdLoaded_Internal();
			}

			@Override
			public void onAdFailedToLoad(int errorCode) 
			{
				onAdFailedToLoad_Internal(errorCode);
			}

			@Override
			public void onAdOpened() 
			{
				onAdOpened_Internal();
			}

			@Override
			public void onAdClosed() 
			{
				onAdClosed_Internal();
			}

			@Override
			public void onAdLeftApplication() 
			{
				onAdLeftApplication_Internal();
			}
		});


		adView.setBackgroundColor(Color.TRANSPARENT);

		Debug.Log("BannerAdv::Load::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Created new AdView");

		// Wrap-content keeps the AdView at the banner's own size, so the layout's gravity decides
		// where it sits.
		layout.addView(adView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
															   RelativeLayout.LayoutParams.WRAP_CONTENT));

		Debug.Log("BannerAdv::Load::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Added new AdView in Layout");

		// Kept in the inherited adRequest field, which RemoveAdImmediately clears.
		adRequest = AdCatalogUtils.createAdRequest();
		adView.loadAd(adRequest);

		return;
	} // Load
	
	
	/**
	 * Code 0 slides in from the left and 1 fades in. Code 2 means no animation, so the AdView is
	 * made visible directly. Any other value leaves the field unchanged. If loading the animation
	 * throws, the slide-in from the left is used.
	 */
	protected void SetAnimationInType(int a_animationIn)
	{
		Debug.Log("BannerAdv::SetAnimationInType", Debug.DebugLevel.HIGH, "Setting Animation IN Type: " + a_animationIn);
		
		try
		{
			switch (a_animationIn)
			{
				case 0:
					currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.slide_in_left);
				break;
				
				case 1:
					currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.fade_in);
				break;
				
				case 2:
					currAnimation_StartAd = null;
				break;
				
				default:
				
				break;
			}		
		} 
		catch (Exception ex)
		{
			Log.e(Constants.APP_TAG, ex.getMessage() + ". Using default animation");
			currAnimation_StartAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_in_left);
		}
	}
	
	
	/**
	 * Code 0 slides out to the right and 1 fades out. Code 2 means no out-animation, so a
	 * refreshed ad replaces the old one with no transition. Any other value leaves the field
	 * unchanged. If loading throws, the slide-out to the right is used.
	 */
	protected void SetAnimationOutType(int a_animationOut)
	{
		Debug.Log("BannerAdv::SetAnimationOutType", Debug.DebugLevel.HIGH, "Setting Animation OUT Type: " + a_animationOut);

		try
		{
			switch (a_animationOut)
			{
				case 0:
					currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.slide_out_right);
				break;
				
				case 1:
					currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity.getApplicationContext(), android.R.anim.fade_out);
				break;
				
				case 2:
					currAnimation_EndAd = null;
				break;
				
				default:
				
				break;
			}		
		} 
		catch (Exception ex)
		{
			Log.e(Constants.APP_TAG, ex.getMessage() + ". Using default animation");
			currAnimation_EndAd = AnimationUtils.loadAnimation(AdmobActivity.MainActivity, android.R.anim.slide_out_right);
		}				
	}
	
	
	/**
	 * Only toggles the AdView's visibility; the layout stays attached. Needs Load first, since
	 * adView is null before that.
	 */
	public void Hide()
	{

		adView.setVisibility(View.GONE);
		
		return;
	}
	
	
	public void Show()
	{
		adView.setVisibility(View.VISIBLE);
		
		return;
	}
	
	
	/**
	 * Destroys the AdView, drops the request, empties the layout and takes it out of the activity's
	 * content. Load must run again before Show, Hide or Reposition.
	 */
	public void RemoveAdImmediately()
	{

		// A null layout means Load never ran or the banner was already removed; then the method
		// only logs a warning.
		if (layout != null)
		{
			adRequest = null;
			adView.destroy();
			adView = null;
			m_isFirstAdVisible = false;

			// The views are cleared and the layout is detached from its parent, so nothing is left
			// over the activity's content.
			layout.removeAllViews();
			((ViewGroup) layout.getParent()).removeView(layout);
			layout = null;

			Debug.Log("BannerAd", Debug.DebugLevel.HIGH, "RemoveAdImm: Ad removed");
		}
		else
		{
			Debug.LogWarning("BannerAd", "RemoveAdImm:: Layout is already NULL");
		}
		
		return;
	}
	
	
	/**
	 * Changes the live layout's gravity without updating m_position_1 and m_position_2, so a later
	 * Load goes back to the SetPositions values.
	 */
	public void Reposition(int a_position_1, int a_position_2)
	{
		
		layout.setGravity(a_position_1 | a_position_2);	
		Debug.Log("BannerAd", Debug.DebugLevel.HIGH, "Reposition:: Repositioned successfully");

		return;
	}
	
	
	/**
	 * Attached to the out-animation when a later ad loads. When it ends, the in-animation starts
	 * on the layout, still carrying the AnimationListenerStartAnim set on the first load. With no
	 * in-animation, the AdView is simply made visible.
	 */
	protected Animation.AnimationListener AnimationListenerEndAnim = new Animation.AnimationListener() 
	{
		@Override
		public void onAnimationStart(Animation animation)
		{
			Debug.Log("BaseAdvertisement::AnimationListenerEndAnim::onAnimationStart::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Animation Start");
		}


		@Override
		public void onAnimationRepeat(Animation animation) 
		{}


		@Override
		public void onAnimationEnd(Animation animation)
		{
			Debug.Log("BaseAdvertisement::AnimationListenerEndAnim::onAnimationEnd::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Animation End");
			// The banner was removed while the out-animation ran.
			if (layout == null)
			{
				return;
			}
			if (currAnimation_StartAd != null)
			{
				layout.startAnimation(currAnimation_StartAd);
			}
			else
			{
				adView.setVisibility(View.VISIBLE);
			}
		}
	};
	
	
	/**
	 * Another out-animation listener: it hides the AdView when the animation ends instead of
	 * bringing the new ad in.
	 */
	protected Animation.AnimationListener AnimationListenerEndAnimOnly = new Animation.AnimationListener() 
	{
		@Override
		public void onAnimationStart(Animation animation)
		{
			Debug.Log("BaseAdvertisement::AnimationListenerEndAnimOnly::onAnimationStart::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Setup Layout complete");
		}


		@Override
		public void onAnimationRepeat(Animation animation) 
		{}


		@Override
		public void onAnimationEnd(Animation animation)
		{
			Debug.Log("BaseAdvertisement::AnimationListenerEndAnimOnly::onAnimationEnd::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Setup Layout complete");
			adView.setVisibility(View.GONE);
		}
	};
			
		
	/**
	 * Attached to the in-animation; it makes the AdView visible once the animation finishes.
	 */
	protected Animation.AnimationListener AnimationListenerStartAnim = new Animation.AnimationListener() 
	{
		@Override
		public void onAnimationStart(Animation animation)
		{
			Debug.Log("BaseAdvertisement::AnimationListenerStartAnim::onAnimationStart::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Animation Start");
		}


		@Override
		public void onAnimationRepeat(Animation animation) 
		{}


		@Override
		public void onAnimationEnd(Animation animation)
		{
			Debug.Log("BaseAdvertisement::AnimationListenerStartAnim::onAnimationEnd::ID=" + getIdentifier(), Debug.DebugLevel.HIGH, "Animation End");
			// Null when the banner was removed while the in-animation ran.
			if (adView != null)
			{
				adView.setVisibility(View.VISIBLE);
			}
		}
	};		
	
	
	/**
	 * The base handler runs first. The first ad plays the in-animation or, if there is none, is
	 * shown at once. Each later ad plays the out-animation, and AnimationListenerEndAnim then
	 * brings the in-animation. On a later ad with no out-animation nothing runs here, and the new
	 * ad just appears in place.
	 */
	@Override
	public void onAdLoaded_Internal() 
	{
		super.onAdLoaded_Internal();

		// The banner was removed while its ad loaded.
		if (layout == null)
		{
			return;
		}

		// Changing Visibilty / Changing animation here.
		
		if (m_isFirstAdVisible == false)
		{
			// Set before any animation starts, so every following load takes the refresh branch.
			m_isFirstAdVisible = true;
			if (currAnimation_StartAd != null)
			{
				Debug.Log("BannerAdv::onAdLoaded_Internal:: ", Debug.DebugLevel.FLOOD, "StartAnim set. Triggering Animation: " + getIdentifier());
				layout.startAnimation(currAnimation_StartAd);			
				currAnimation_StartAd.setAnimationListener(AnimationListenerStartAnim);
			}
			else
			{
				Debug.Log("BannerAdv::onAdLoaded_Internal:: ", Debug.DebugLevel.FLOOD, "StartAnim not set. Changing visiblity to true: " + getIdentifier());
				adView.setVisibility(View.VISIBLE);
			}
		}	
		else
		{
			if (currAnimation_EndAd != null)
			{
				Debug.Log("BannerAdv::onAdLoaded_Internal:: ", Debug.DebugLevel.FLOOD, "EndAnim set. Triggering Animation: " + getIdentifier());
				layout.startAnimation(currAnimation_EndAd);			
				currAnimation_EndAd.setAnimationListener(AnimationListenerEndAnim);
			}
		}
	}

} // BannerAdv
