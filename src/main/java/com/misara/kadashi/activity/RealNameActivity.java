package com.misara.kadashi.activity;

/**
 * 实名认证 (older entry): the same document-photo screen as RealName_fourActivity, with the same
 * extras in and the same result (code 200 with the photo paths) out.
 */
public class RealNameActivity extends RealName_fourActivity {
}
