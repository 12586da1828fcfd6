/*
 * Builds one-shot view animations from the framework's Animation classes. There is a two-phase
 * collect effect that swaps a view's background between phases, several floating text notices that
 * are added to the activity's content view and then slide and fade, and a plain fade-in factory.
 * The notice methods cast the Context to Activity to call addContentView, so they need an Activity
 * context. The ones anchored to a view read its screen position and measured size, which only hold
 * real values after layout.
 */
package com.leon.commons.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misara.kadashi.R;

public class Animations {
    
    /**
     * 收藏动画
     * @param view
     * @param duration_in 缩回并显现的时间
     * @param duration_out 放大并淡出的时间
     * @param end_id  新背景资源id
     */
    public static void startCollectAnimation(final View view, int duration_in
    , int duration_out, final int end_id) {
        // Second phase, built first but started only from the first phase's end listener: it
        // shrinks from 1.5x back to normal around the centre while fading from 0.2 to full
        // opacity, and the overshoot makes the new background pop slightly past its size.
        ScaleAnimation scale2 = new ScaleAnimation(1.5f, 1.0f, 1.5f, 1.0f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        scale2.setDuration(duration_in);
        scale2.setFillAfter(true);
        AlphaAnimation alpha2 = new AlphaAnimation(0.2f, 1f);
        alpha2.setDuration(duration_in);
        alpha2.setFillAfter(true);
        final AnimationSet set2 = new AnimationSet(true);
        set2.addAnimation(scale2);
        set2.addAnimation(alpha2);
        set2.setInterpolator(new OvershootInterpolator());
        

        // First phase: grows to 1.5x around the centre and fades out over duration_out,
        // accelerating. fillAfter keeps the view enlarged and invisible until the second phase
        // takes over, so the old background does not reappear in between.
        ScaleAnimation scale = new ScaleAnimation(1.0f, 1.5f, 1.0f, 1.5f
                , Animation.RELATIVE_TO_SELF, 0.5f
                , Animation.RELATIVE_TO_SELF, 0.5f);
        scale.setDuration(duration_out);
        scale.setFillAfter(true);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(duration_out);
        alpha.setFillAfter(true);
        AnimationSet set = new AnimationSet(true); //true表示子动画共用该集合的插值器
        set.addAnimation(scale);
        set.addAnimation(alpha);
        set.setInterpolator(new AccelerateInterpolator());
        set.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            // The background is swapped while the view is fully transparent, and the second phase
            // then reveals it; swapping after starting set2 would show the new background before
            // it fades in.
            public void onAnimationEnd(Animation animation) {
                view.setBackgroundResource(end_id);
                view.startAnimation(set2);
            }
        });
        view.startAnimation(set);
    }

    /**
     * Shows txt as a full-width white TextView, offset down from the top of the content area by
     * the anchor's height plus 5 pixels, for 2*time milliseconds. Example with time 1000: it
     * brightens from 0.8 to full opacity in the first 500 ms, holds, then fades to 0 between 1000
     * and 2000 ms, and is then set to GONE.
     */
    public static void Toast(Context mContext,View v,String txt,int time){
        final TextView textControl=new TextView(mContext);
        final View vv=v;
        textControl.setText(txt);
        textControl.setGravity(Gravity.CENTER);
        textControl.setPadding(0, 0, 0, 0);
        textControl.setTextSize(18);
        textControl.setTextColor(Color.parseColor("#ffffff"));
        LinearLayout.LayoutParams mlp=new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
                );
        ((Activity) mContext).addContentView(textControl, mlp);
          //动画效果
         TranslateAnimation myAnimation_Translate=new TranslateAnimation(0,0,vv.getHeight()+5,vv.getHeight()+5);
         // Start and end Y are equal, so the translation only offsets the text for the whole run
         // rather than moving it; an anchor not yet laid out has height 0 and gives a 5-pixel
         // offset.
         myAnimation_Translate.setDuration(time*2);
         AlphaAnimation myAnimation_Alpha1=new AlphaAnimation(0.8f, 1.0f);
         myAnimation_Alpha1.setDuration(time/2);
         AlphaAnimation myAnimation_Alpha2=new AlphaAnimation(1.0f, 0.0f);
         myAnimation_Alpha2.setDuration(time);
         // Starting the fade-out after time milliseconds makes it end exactly when the 2*time
         // translation ends, so the end listener fires once the text is already invisible.
         myAnimation_Alpha2.setStartOffset(time);
         AnimationSet aa=new AnimationSet(true);
         aa.addAnimation(myAnimation_Translate);
         aa.addAnimation(myAnimation_Alpha1);
         aa.addAnimation(myAnimation_Alpha2);
         aa.setFillAfter(true);
         aa.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {}
            public void onAnimationRepeat(Animation animation) {}
            public void onAnimationEnd(Animation animation) {
                textControl.setVisibility(View.GONE);
            }
        });
         textControl.startAnimation(aa);
    }
    
    
    /**
     * Floats a white label centred over view v, rising 70 pixels while fading out over showTime
     * milliseconds; v ignores clicks for that time.
     */
    public static void makeText(Context mContext,View v,String txt,int showTime){
        final View vv=v;
        int[] Pos={-1,-1};
        v.setClickable(false);  //禁止点击,隐藏提示后恢复物理点击
        v.getLocationOnScreen(Pos);  //左上角坐标
        int h=v.getMeasuredHeight();  //高度
        int w=v.getMeasuredWidth();    //宽度
        int x=Pos[0];
        int y=Pos[1];
        
        Button textControl=new Button(mContext);
        textControl.setText(txt);
        textControl.setTextColor(Color.WHITE);
        textControl.setTextSize(12);
        textControl.setClickable(false); //禁止点击
        // measure(0, 0) measures with an unspecified spec, so getMeasuredWidth gives the label's
        // natural width before it is attached.
        textControl.measure(0, 0);  //会去自动测量一些必须的view宽高等属性
        int tw=textControl.getMeasuredWidth();
        ViewGroup.LayoutParams mlp=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                );
        ((Activity) mContext).addContentView(textControl, mlp);
    
        //动画效果
         TranslateAnimation myAnimation_Translate=new TranslateAnimation(x+w/2-tw/2,x+w/2-tw/2,y-h-50,y-h-120);
         // Example: an anchor at x=100 with width 200 and a label 80 wide puts the label at
         // 100+100-40 = 160, centred on the anchor. Y runs from y-h-50 to y-h-120, so it rises 70
         // pixels, starting above the anchor.
         myAnimation_Translate.setDuration(showTime);
         AlphaAnimation myAnimation_Alpha=new AlphaAnimation(1.0f, 0.0f);
         myAnimation_Alpha.setDuration(showTime);
         AnimationSet aa=new AnimationSet(true);
         aa.addAnimation(myAnimation_Translate);
         aa.addAnimation(myAnimation_Alpha);
         // fillAfter holds the final, fully transparent frame, and that is what hides the label
         // once the animation ends.
         aa.setFillAfter(true);
         textControl.startAnimation(aa);
         //监听动画
         aa.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {
                
            }
            public void onAnimationRepeat(Animation animation) {
                
            }
            public void onAnimationEnd(Animation animation) {
                vv.setClickable(true); //恢复物理点击
            }
        });
    }
    
    /**
     * Shows txt centred horizontally near the bottom of the screen, using display metrics instead
     * of an anchor. Example: a display 1080 pixels wide and a label 200 wide give X = 540-100 =
     * 440. The label rises from 30 to 100 pixels above the bottom edge minus its own height while
     * it fades over showTime.
     */
    public static void makeText(Context mContext,String txt,int showTime){
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        final TextView textControl=new TextView(mContext);
        textControl.setText(txt);
        textControl.setGravity(Gravity.CENTER);
        textControl.setTextSize(12);
        textControl.setTextColor(Color.WHITE);
        textControl.measure(0, 0);  //会去自动测量一些必须的view宽高等属性
        int h=textControl.getMeasuredHeight();  //高度
        int w=textControl.getMeasuredWidth();    //宽度
        ViewGroup.LayoutParams mlp=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                );
        ((Activity) mContext).addContentView(textControl, mlp);
    
        //动画效果
         TranslateAnimation myAnimation_Translate=new TranslateAnimation(dm.widthPixels/2-w/2,dm.widthPixels/2-w/2, dm.heightPixels-h-30, dm.heightPixels-h-100);
         myAnimation_Translate.setDuration(showTime);
         AlphaAnimation myAnimation_Alpha=new AlphaAnimation(1.0f, 0.0f);
         myAnimation_Alpha.setDuration(showTime);
         AnimationSet aa=new AnimationSet(true);
         aa.addAnimation(myAnimation_Translate);
         aa.addAnimation(myAnimation_Alpha);
         aa.setFillAfter(true);
         textControl.startAnimation(aa);
    }

    /**
     * Anchored notice with a fixed 1300 ms run, text colour R.color.bg and background R.color.tip;
     * it starts one anchor height above the anchor's top and rises 70 pixels.
     */
    public static void makeText(Context mContext,View v,String txt){
        int[] Pos={-1,-1};
        v.setClickable(false);  
        v.getLocationOnScreen(Pos);  //左上角坐标
        int h=v.getMeasuredHeight();  //高度
        int w=v.getMeasuredWidth();    //宽度
        int x=Pos[0];
        int y=Pos[1];
        
        Button textControl=new Button(mContext);
        textControl.setText(txt);
        textControl.setTextColor(mContext.getResources().getColor(R.color.bg));
        textControl.setBackgroundColor(mContext.getResources().getColor(R.color.tip));
        textControl.setTextSize(13);
        textControl.setClickable(false);
        textControl.measure(0, 0);  //会去自动测量一些必须的view宽高等属性
        int tw=textControl.getMeasuredWidth();
        ViewGroup.LayoutParams mlp=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
                );
        ((Activity) mContext).addContentView(textControl, mlp);
    
        //动画效果
         TranslateAnimation myAnimation_Translate=new TranslateAnimation(x+w/2-tw/2,x+w/2-tw/2,y-h,y-h-70);
         myAnimation_Translate.setDuration(1300);
         AlphaAnimation myAnimation_Alpha=new AlphaAnimation(1.0f, 0.0f);
         myAnimation_Alpha.setDuration(1300);
         AnimationSet aa=new AnimationSet(true);
         aa.addAnimation(myAnimation_Translate);
         aa.addAnimation(myAnimation_Alpha);
         aa.setFillAfter(true);
         textControl.startAnimation(aa);
         //监听动画
         aa.setAnimationListener(new AnimationListener() {
            public void onAnimationStart(Animation animation) {
                
            }
            public void onAnimationRepeat(Animation animation) {
                
            }
            public void onAnimationEnd(Animation animation) {
               // Restores the anchor's clicks, which were turned off at the start so that taps on
               // the anchor are ignored while the notice is showing.
               v.setClickable(true); 
            }
        });
    }

    /**
     * Returns a fade from fully transparent to opaque over duration milliseconds; fillAfter keeps
     * the final opaque frame applied after the run.
     */
    public static Animation retAlapha_Animation(int duration)
    {
        AlphaAnimation alpha_appear = new AlphaAnimation(0.0f, 1.0f);  //将会从完全透明逐渐变为完全不透明地显示内容
        alpha_appear.setDuration(duration);
        alpha_appear.setFillAfter(true);
        return   alpha_appear;
    }
    
}
