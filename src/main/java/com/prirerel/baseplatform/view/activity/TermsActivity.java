/*
 * Shows the service agreement screen: it looks up its views by id, sets the title and a fixed
 * block of agreement and privacy terms text, and closes when the back area is tapped.
 */
package com.prirerel.baseplatform.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirerel.baseplatform.R;

public class TermsActivity extends BaseActivity {
    /**
     * These views are found with findViewById in onCreate instead of by annotation binding.
     */
    RelativeLayout rl_back;
    TextView tv_content,txt_title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        tv_content=findViewById(R.id.tv_content);
        txt_title=findViewById(R.id.txt_title);
        rl_back=findViewById(R.id.rl_back);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        txt_title.setText("服务协议");
        // Paragraphs are separated by double line breaks, and the text is built into the code
        // rather than loaded from resources or a server.
        tv_content.setText("《用户服务协议和隐私政策》（以下简称“协议”）及其条款，系确立您与示例企业之间就下载、安装及使用“尾矿库云”软件（以下简称“本软件”）所订立的、描述您与本软件之间权利义务的协议。\n\n在注册前务必认真阅读本协议的内容、充分理解各条款内容，如有异议，您可选择不进入本软件。一旦您确认本用户注册协议后，本协议即在您和本软件之间产生法律效力，意味着您完全同意并接受协议的全部条款。请您审慎阅读并选择接受或不接受协议（未成年人应在法定监护人陪同下阅读）。\n\n用户使用：\n用户不得利用本软件服务制作、上载、复制、发布、传播或者转载如下内容：\n\n1.反对宪法所确定的基本原则的；\n\n2.危害国家安全，泄露国家秘密，颠覆国家政权，破坏国家统一的；\n\n3.损害国家荣誉和利益的；\n\n4.煽动民族仇恨、民族歧视，破坏民族团结的；\n\n5.破坏国家宗教政策，宣扬邪教和封建迷信的；\n\n6.散布谣言，扰乱社会秩序，破坏社会稳定的；\n\n7.散布淫秽、色情、赌博、暴力、凶杀、恐怖或者教唆犯罪的；\n\n8.侮辱或者诽谤他人，侵害他人合法权益的；\n\n9.法律、行政法规禁止的其他内容。");
    }
}
