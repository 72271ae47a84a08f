/*
 * Shows one news item. onCreate gets a NewsDetailViewModel through the base class's
 * viewModelFactory and asks it to load the item whose id was passed in the "id" argument.
 * onCreateView then reads viewModel.news directly to fill the title, the HTML body and the date,
 * so the item must be available by the time the view is built. onResume clears the host
 * NewsActivity's title and logs a view event. share hands the item's share text and subject to a
 * system chooser.
 */
package com.obnedor.megacampus.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import base.BaseFragment2;

import com.obnedor.megacampus.R;
import com.obnedor.megacampus.view.NewsActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import util.ErrorLogger;
import viewmodel.NewsDetailViewModel;

public class NewsDetailFragment extends BaseFragment2 {

    @BindView(R.id.content_container)
    public NestedScrollView all_contentView;
    @BindView(R.id.title)
    public TextView m_tvTitle;
    @BindView(R.id.date)
    public TextView m_tvDate;
    @BindView(R.id.type)
    public TextView m_tvType;
    @BindView(R.id.contents)
    public WebView m_wvContent;

    public NewsDetailViewModel viewModel;

    public static NewsDetailFragment newInstance() {
        return new NewsDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ViewModelProviders.of(this, ...) scopes the view model to this fragment, so it is kept
        // across configuration changes instead of being recreated.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(NewsDetailViewModel.class);

        // The caller must put a long under "id"; Bundle.getLong returns 0 when the key is absent.
        long id = getArguments().getLong("id");

        viewModel.loadNews(id);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_detail, container, false);
        ButterKnife.bind(this, view);

        all_contentView.setVisibility(View.VISIBLE);

        m_tvTitle.setText(viewModel.news.getTitle());

        // Inline CSS that scales images to the WebView width, removes body margins and sets the
        // paragraph colour, opacity, margins and font size.
        String header = "<head><style>img{display: inline;height: auto;max-width: 100%; width: 100%;  margin: 0}body { margin: 0; font-size: 18pt } p { color: rgba(0, 0, 0); opacity: 0.87; margin: 16px; font-size: 16pt }</style></head>";

        String body = viewModel.news.getContent();
        // The stored content is only the body fragment, so it is wrapped with the style header
        // into one HTML document.
        String content = header + "<body>" + body + "</body>";

        // With a null base URL, the string is treated as UTF-8 HTML with no base for relative
        // links.
        m_wvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);

        // the date comes in seconds
        long stamp = viewModel.news.getDate();
        // Date expects milliseconds, for example 86400 seconds becomes 86400000; both values are
        // long, so the product does not overflow int.
        stamp = stamp * 1000;

        // Two-digit day and month and four-digit year, separated by dots, in the device's default
        // time zone.
        String out_date = new SimpleDateFormat("dd.MM.yyyy").format(new Date(stamp));

        m_tvDate.setText(out_date);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The cast and the calls are wrapped so that any exception, such as a host that is not a
        // NewsActivity, is logged instead of crashing the screen.
        try {
            ((NewsActivity) getActivity()).titleView.setText("");
            // Makes the activity rebuild its options menu for this screen.
            getActivity().invalidateOptionsMenu();
            // The analytics event is sent only when mFBA has been set.
            if (mFBA != null) {
                mFBA.logEvent("Просмотр_Новости", null);
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    /**
     * Shares plain text through a chooser whose title is the share_button string.
     */
    public void share() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        sendIntent.putExtra(Intent.EXTRA_TEXT, viewModel.news.getShareText());
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, viewModel.news.getShareSubject());

        startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_button)));
    }
}
