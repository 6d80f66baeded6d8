/*
 * Mocks the CMS service from packaged files, passing every answer through the MockRetrofit
 * delegate. Endpoints that return Call<ResponseBody> get the fixture's raw text as a JSON body,
 * left for the caller to parse. The news and dialog-box endpoints get lists already bound to model
 * objects, with the dialog boxes' dates rewritten around the current time. getCMSResourceContent
 * returns file bytes whose fixture and media type are picked from the extension of the requested
 * name.
 */
package fr.caldetro.android.customerarea.core.network.api.mock;

import android.content.Context;
import android.webkit.MimeTypeMap;

import fr.caldetro.android.customerarea.core.network.api.CMSApiService;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.CMSDialogBox;
import fr.caldetro.android.customerarea.core.network.models.newsfeed.NewsFeedCmsMessageItem;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;

import retrofit2.Call;
import retrofit2.adapter.rxjava2.Result;
import retrofit2.mock.Calls;
import retrofit2.mock.MockRetrofit;

public class CMSApiMock extends AbstractMockApi<CMSApiService> implements CMSApiService
{
    public CMSApiMock(Context context, MockRetrofit mockRetrofit)
    {
        super(context, mockRetrofit, CMSApiService.class);
    }

    @Override
    public Call<ResponseBody> getNewMandatory(String newMandatoryServiceUrl)
    {
        // newMandatoryServiceUrl is not read here, so every URL gets the same fixture.
        final String fileName = "bouchons/cms/getNewMandatory.json";
        String response = responseFromFile(fileName);
        // ResponseBody.create(String, MediaType) encodes the text as UTF-8, the default charset
        // when application/json names none.
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getNewMandatory(newMandatoryServiceUrl);
    }

    @Override
    public Call<ResponseBody> getInfoGroup(Map<String, String> filterParams)
    {
        final String fileName = "bouchons/cms/getInfoGroup.json";
        String response = responseFromFile(fileName);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getInfoGroup(filterParams);
    }

    @Override
    public Call<ResponseBody> getAgenciesInfo(Map<String, String> filterParams)
    {
        final String fileName = "bouchons/cms/getAgenciesInfo.json";
        String response = responseFromFile(fileName);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getAgenciesInfo(filterParams);
    }

    @Override
    public Call<ResponseBody> getResources(Map<String, String> filterParams)
    {
        final String fileName = "bouchons/cms/getResources.json";
        String response = responseFromFile(fileName);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getResources(filterParams);
    }

    @Override
    public Call<ResponseBody> getBlackList(Map<String, String> filterParams)
    {
        final String fileName = "bouchons/cms/getBlackList.json";
        String response = responseFromFile(fileName);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getBlackList(filterParams);
    }

    @Override
    public Call<ResponseBody> getProductCards(Map<String, String> filterParams)
    {
        final String fileName = "bouchons/cms/getProductCards.json";
        String response = responseFromFile(fileName);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getProductCards(filterParams);
    }

    @Override
    public Single<Result<List<NewsFeedCmsMessageItem>>> getNews()
    {
        final String filename = "bouchons/news_feed/messagescms.json";
        List<NewsFeedCmsMessageItem> messages = responseListFromFile(filename, NewsFeedCmsMessageItem.class);

        return getDelegate().returning(Calls.response(messages)).getNews();
    }

    @Override
    public Single<Result<List<CMSDialogBox>>> getDialogBoxMessages()
    {
        final String filename = "bouchons/news_feed/dialogbox.json";
        List<CMSDialogBox> dialogBoxList = responseListFromFile(filename, CMSDialogBox.class);

        for(CMSDialogBox dialogBox : dialogBoxList)
        {
            // Each window is reset to run from one month before the call to one month after,
            // overwriting the fixture's dates, so every box is in force whenever the mock runs; an
            // empty list passes through unchanged.
            dialogBox.setStartDate(DateTime.now().minusMonths(1).getMillis());
            dialogBox.setEndDate(DateTime.now().plusMonths(1).getMillis());
        }

        return getDelegate().returning(Calls.response(dialogBoxList)).getDialogBoxMessages();
    }

    @Override
    public Call<ResponseBody> getResourcesLogin()
    {
        final String filename = "bouchons/resourcesLogin.json";
        String response = responseFromFile(filename);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getResourcesLogin();
    }

    @Override
    public Call<ResponseBody> getResourcesAnimationLogin()
    {
        // Same fixture as getResourcesLogin, so both login calls return identical content.
        final String filename = "bouchons/resourcesLogin.json";
        String response = responseFromFile(filename);
        return getDelegate().returning(Calls.response(ResponseBody.create(response, MediaType.parse("application/json")))).getResourcesAnimationLogin();
    }

    @Override
    public Single<Result<ResponseBody>> getCMSResourceContent(String fileName)
    {
        // Extension taken from the requested name, for example "anim/intro.json" gives "json" and
        // "banner.png" gives "png"; a name with no extension gives an empty string.
        String fileType = MimeTypeMap.getFileExtensionFromUrl(fileName);
        String fileSourceName;
        String mediaType;

        // The comparison ignores case, so "JSON" also selects the animation; every other
        // extension, including an empty one, falls to the PNG image.
        if("json".equalsIgnoreCase(fileType))
        {
            fileSourceName = "bouchons/cms/animation.json";
            mediaType = "application/json";
        }
        else
        {
            fileSourceName = "bouchons/cms/image.png";
            mediaType = "image/png";
        }

        // Read as bytes rather than text because the PNG branch carries binary data.
        byte[] resourcesContent = fileAsByteArray(fileSourceName);
        ResponseBody response = ResponseBody.create(resourcesContent, MediaType.parse(mediaType));
        return getDelegate().returning(Calls.response(response)).getCMSResourceContent(fileName);
    }
}
