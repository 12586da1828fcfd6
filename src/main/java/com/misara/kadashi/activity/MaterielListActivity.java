/*
 * Shows a paged list of downloadable promotional materials from the server. Each row shows a
 * description, a download count, the posting date and time, and a grid of thumbnails. Pulling down
 * reloads page 1 and pulling up asks for the next page; both go through getData, which fills the
 * list that backs the adapter. In each row, the copy button puts the description on the clipboard.
 * The download button saves every full-size image with downFile and then reports the download with
 * updateCount, which raises that row's count locally.
 */
package com.misara.kadashi.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.pull_to_refresh_view.PullToRefreshView_xin;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.misara.kadashi.R;
import com.misara.kadashi.adapter.CommonAdapter;
import com.misara.kadashi.adapter.ViewHolder;
import com.misara.kadashi.appconfig.SPConfig;
import com.misara.kadashi.appconfig.WebSite;
import com.misara.kadashi.info.LoginData;
import com.misara.kadashi.info.LoginInfo_old;
import com.misara.kadashi.info.RequestParam;
import com.misara.kadashi.info.User_profile;
import com.misara.kadashi.info.ZywaData;
import com.misara.kadashi.info.ZywaImg;
import com.misara.kadashi.info.ZywaReq;
import com.misara.kadashi.info.ZywaResult;
import com.misara.kadashi.util.Connect;
import com.misara.kadashi.util.DialogUtil;
import com.misara.kadashi.util.TimeExchange;
import com.misara.kadashi.widget.GridNoScrollView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.apache.http.Header;

/**
 * 物料下载主页
 */
public class MaterielListActivity extends BaseActivity implements
		PullToRefreshView_xin.OnFooterRefreshListener_xin, PullToRefreshView_xin.OnHeaderRefreshListener_xin {
	PullToRefreshView_xin mPullToRefreshView;
	private ListView listView;
	/**
	 * Backs the row adapter; getData replaces it on page 1 and appends to it on later pages, and
	 * updateCount reaches into it by row position.
	 */
	private ArrayList<ZywaData> list = new ArrayList<ZywaData>();
	private CommonAdapter<ZywaData> adapter;
	/**
	 * Last page asked for: a header refresh resets it to 1 and a footer refresh increments it
	 * before the request, whatever the request's outcome.
	 */
	private int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tuiguang_materiel_list);
		mPullToRefreshView = (PullToRefreshView_xin) findViewById(R.id.main_pull_refresh_view_xinwen);
		mPullToRefreshView.setOnFooterRefreshListener_xin(this);
		mPullToRefreshView.setOnHeaderRefreshListener_xin(this);
		listView = (ListView) findViewById(R.id.listview);
		adapter = new CommonAdapter<ZywaData>(this, list,
				R.layout.listview_item_wlxz) {
			@Override
			public void convert(final ViewHolder helper, final ZywaData item) {
				// convert runs each time a row is bound, so the image grid and its adapter are
				// rebuilt for every bind.
				GridNoScrollView gridNoScrollView = (GridNoScrollView) helper
						.getView(R.id.gridview);
				final List<ZywaImg> imgList = new ArrayList<ZywaImg>();

				helper.setText(R.id.content, item.getDescribe());
				helper.setText(R.id.count, "下载量" + item.getDowns());
				// addtime is a numeric timestamp string; Integer.parseInt throws on anything
				// non-numeric or too large for an int.
				Date date = TimeExchange.TimestampToDate(Integer.parseInt(item
						.getAddtime()));
				// getDate is the day of the month and is shown without padding, unlike the month.
				helper.setText(R.id.date, "" + date.getDate());
				// Date.getMonth counts from 0, so March comes back as 2, becomes 3 and is shown as
				// "03月".
				int month = date.getMonth() + 1;
				if (month < 10) {
					helper.setText(R.id.month, "0" + month + "月");
				} else {
					helper.setText(R.id.month, month + "月");
				}
				// Only minutes are padded: 9 h 5 min shows as "9:05", while 14 h 30 min shows as
				// "14:30".
				if (date.getMinutes() < 10) {
					helper.setText(R.id.time, date.getHours() + ":0"
							+ date.getMinutes());
				} else {
					helper.setText(R.id.time, date.getHours() + ":"
							+ date.getMinutes());
				}
				helper.getView(R.id.fzwg).setOnClickListener(
						new View.OnClickListener() {

							@Override
							public void onClick(View view) {
								ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
								// 将文本内容放到系统剪贴板里。
								ClipData mClipData = ClipData.newPlainText(
										"Label", item.getDescribe());
								cm.setPrimaryClip(mClipData);
								new DialogUtil(MaterielListActivity.this,
										"提示", 1, "已复制文本，可粘贴。",
										new DialogUtil.OnCancleAndConfirmListener() {

											@Override
											public void confirm() {
											}

											@Override
											public void cancle() {
											}
										});
							}
						});
				helper.getView(R.id.xztp).setOnClickListener(
						new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								// With no images nothing is fetched, but updateCount below still
								// reports a download.
								if (item.getImgs() != null) {
									for (int i = 0; i < item.getImgs().size(); i++) {
										// Each image starts its own asynchronous request, so the
										// files are written in whatever order the responses
										// arrive.
										downFile(item.getImgs().get(i).getUrl());
									}
								}
								// The count is reported as soon as the requests are started, not
								// after the files are saved; the row position is what updateCount
								// uses to find the list entry.
								updateCount(item.getId(), helper.getPosition());
							}
						});
				imgList.clear();
				if (item.getImgs() != null) {
					imgList.addAll(item.getImgs());
				}
				// The grid shows the thumbnail URL, while a tap and the download use the full-size
				// URL.
				CommonAdapter<ZywaImg> gridAdapter = new CommonAdapter<ZywaImg>(
						MaterielListActivity.this, imgList,
						R.layout.gridview_item_image) {

					@Override
					public void convert(ViewHolder gridHelper, ZywaImg item) {
						Glide.with(mContext).load(item.getThumb_url())
								.placeholder(R.drawable.default_image)
								.error(R.drawable.default_image).dontAnimate()
								.into(gridHelper.getImageView(R.id.pic));

					}
				};
				gridNoScrollView.setAdapter(gridAdapter);
				gridNoScrollView
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> adapterView,
									View view, int position, long id) {
								Intent intent = new Intent(
										MaterielListActivity.this,
										BigImageActivity.class);
								// imgList is local to this bind, so the grid position maps to this
								// row's images.
								intent.putExtra("img",
										imgList.get(position).getUrl());
								startActivity(intent);
							}
						});
			}
		};
		listView.setAdapter(adapter);
		// 头部返回
		findViewById(R.id.head_img_left).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						finish();
					}
				});
		// 头部标题
		((TextView) findViewById(R.id.head_text_title)).setText("物料下载");
		// 获取数据
		getData(1);
	}

	/**
	 * Fetches the URL with a POST and writes the whole response body to a new .jpg in a "kadashi"
	 * folder under external storage. The name is a random UUID without hyphens, so repeated
	 * downloads of the same image make separate files. Mode "rwd" writes each change of the file's
	 * content to the device synchronously.
	 */
	private void downFile(String url) {
		// 创建客户端请求
		AsyncHttpClient client = new AsyncHttpClient();
		// 发送请求
		client.post(url , new AsyncHttpResponseHandler() {

			@Override
			public void onStart() {
			}

			@SuppressWarnings("resource")
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] response) {
				try {
					String path = Environment.getExternalStorageDirectory() + "/kadashi/";
					// mkdirs returns false when the folder already exists; the result is not
					// needed because opening the file below fails with IOException if the folder
					// is missing.
					new File(path).mkdirs();
					RandomAccessFile randomAccessFile = new RandomAccessFile(path + UUID.randomUUID().toString().replaceAll("-", "").toString() + ".jpg", "rwd");
					int length = -1;
					int downloadSize = 0;
					int size = 4 * 1024;// 读取缓冲区大小
					byte[] buffer = new byte[size];
					InputStream is = new ByteArrayInputStream(response);// 输入流，用于读取响应数据
					// Copies the in-memory body in 4 KB chunks; a 10000-byte body is written as
					// 4096, 4096 and 1808 bytes.
					while ((length = is.read(buffer)) != -1) {
						randomAccessFile.write(buffer, 0, length);// 写入读取到的数据
						downloadSize += length;
						int totalSize = (int) response.length;// 响应总字节数
						int precent = (int) (((downloadSize / (double) totalSize) * 100));// 下载进度
					}
					randomAccessFile.close();
					is.close();
				} catch (UnsupportedEncodingException e) {
					// Saving errors only show a toast; a file that was already created may stay
					// partly written.
					e.printStackTrace();
					Toast.makeText(MaterielListActivity.this, "图片保存失败",
							Toast.LENGTH_SHORT).show();
				} catch (IOException e) {
					e.printStackTrace();
					Toast.makeText(MaterielListActivity.this, "图片保存失败",
							Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] header,
					byte[] responseBody, Throwable error) {
				Toast.makeText(MaterielListActivity.this, "图片下载失败",
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * Requests one page of materials for the logged-in user, with request code 897. It expects a
	 * stored login profile, because the getter chain dereferences each step. The result is cast to
	 * ZywaResult.
	 */
	private void getData(final int pageNum) {
		ZywaReq params = new ZywaReq();
		SPConfig spConfig = SPConfig.getInstance(this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		params.setUsid(userinfo.getId());
		params.setPage(pageNum + "");
		RequestParam param = new RequestParam(WebSite.materiel_list, params,
				this, 897);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				ZywaResult zywaResult = (ZywaResult) result;
				// Page 1 replaces the list and later pages append to it, so a pull-down discards
				// everything loaded before.
				if (pageNum == 1) {
					list.clear();
				}
				list.addAll(zywaResult.getData());
				adapter.notifyDataSetChanged();
				// Header and footer indicators are closed after 500 ms and 1000 ms; the failure
				// branch mirrors this so the indicator that started always closes.
				if (pageNum == 1) {
					mPullToRefreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullToRefreshView.onHeaderRefreshComplete();
						}
					}, 500);
				} else {
					mPullToRefreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullToRefreshView.onFooterRefreshComplete();
						}
					}, 1000);
				}
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(MaterielListActivity.this, message,
						Toast.LENGTH_SHORT).show();
				if (pageNum == 1) {
					mPullToRefreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullToRefreshView.onHeaderRefreshComplete();
						}
					}, 500);
				} else {
					mPullToRefreshView.postDelayed(new Runnable() {
						@Override
						public void run() {
							mPullToRefreshView.onFooterRefreshComplete();
						}
					}, 1000);
				}
			}

		});

	}

	/**
	 * Tells the server that material id was downloaded by the current user, with request code 898.
	 * On success it adds one to the local count instead of fetching the list again, so "12"
	 * becomes "13".
	 */
	private void updateCount(String id, final int pos) {
		ZywaReq params = new ZywaReq();
		SPConfig spConfig = SPConfig.getInstance(this);
		LoginInfo_old userInfo_new = spConfig.getUserInfo_new();
		LoginData data = userInfo_new.getData();
		User_profile userinfo = data.getProfile();
		params.setUsid(userinfo.getId());
		params.setId(id);
		RequestParam param = new RequestParam(
				WebSite.materiel_increase_download, params, this, 898);
		Connect.getInstance().httpUtil(param, new Connect.OnResponseListener() {
			@Override
			public void onSuccess(Object result) {
				// A count that is not numeric, or a position that is no longer valid after a
				// refresh, leaves the count as it was; the dialog is still shown.
				try {
					list.get(pos).setDowns(
							(Integer.parseInt(list.get(pos).getDowns()) + 1)
									+ "");
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
				new DialogUtil(MaterielListActivity.this, "提示", 1, "已下载。",
						new DialogUtil.OnCancleAndConfirmListener() {

							@Override
							public void confirm() {
							}

							@Override
							public void cancle() {
							}
						});
			}

			@Override
			public void onFailure(String message) {
				Toast.makeText(MaterielListActivity.this, message,
						Toast.LENGTH_SHORT).show();
			}

		});
	}

	@Override
	public void onFooterRefresh(PullToRefreshView_xin view) {
		page++;
		getData(page);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView_xin view) {
		page = 1;
		getData(page);
	}
}
