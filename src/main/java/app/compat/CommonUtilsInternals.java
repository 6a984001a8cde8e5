// Library parts of the R8-merged app.compat.CommonUtils, moved here verbatim and kept out of the
// build (see /work/notes/core.md, "Questions"). Some are the decompiled bodies that the built
// CommonUtils now expresses through the libraries' public API (MaterialShapeUtils, kotlinx
// CancellableKt/IntrinsicsKt/FlowKt/CoroutineScopeKt, Koin, OpenPDF PdfEncryptor.encrypt,
// AnimatorSetCompat); the rest (the merged interfaces ActivityCallback, r4.ShadowDrawer and
// app.settings.tb_2 with their members, the static fields, createByKind, getGoogleAppId) are
// Material / Play services internals that no public API expresses and that nothing in the app calls.
package app.compat;

public class CommonUtilsInternals {
// Class header and static fields of the original:
import app.settings.tb_2;

import app.logging.fa_2;

import p4.Intrinsics;

import fb.Continuation;
import fb.CoroutineContext;

public class CommonUtils implements ActivityCallback, r4.ShadowDrawer, tb_2{

	public static final CommonUtils INSTANCE;
	public static q4.b_2 logger;
	public static final Iterator emptyIterator;
	public static final Iterable emptyIterable;
	public static final ac.s_2 nullValue;
	static {
		INSTANCE = new CommonUtils();
		emptyIterator = new o7.o2_2();
		emptyIterable = new o7.p2_2(0);
		nullValue = new ac.s_2("NULL");
	}
	


	public static void setDrawableOpacity(View view, float opacity) {
        Drawable obj = view.getBackground();
		if (!(obj instanceof n9.f_2)) {
            return;
        }
        n9.f_2 drawable = (n9.f_2) obj;
        n9.f_2.b_2 state = drawable.n;
        if(state.o != opacity) {
        	state.o = opacity;
        	drawable.z();
        }
    }

	public static void updateParentOffset(View v, n9.f_2 drawable){
		b9.a_2 config = drawable.n.b;
		if(config != null && config.a) {
			ViewParent vp = v.getParent();
			float sum = 0f;
			while(vp instanceof View) {
				View view = (View) vp;
				WeakHashMap<View, j1.g0_2> viewCache = j1.a0_2.a;
				sum += j1.a0_2.i_2.i(view);
				vp = vp.getParent();
			}
			n9.f_2.b_2 state = drawable.n;
			if(state.n != sum) {
				state.n = sum;
				drawable.z();
			}
		}
	}

	public static final void runBlockingSafely(Continuation block, Continuation cancel) {
		Continuation unwrappedBlock;
	    try {
	        unwrappedBlock = unwrapIntercepted(block);
			ContinuationUtils.resume(unwrappedBlock, (Object) db.i_2.a, (Throwable) null);
	    } catch (java.lang.Throwable exception) {
	    	Object failure = a1.c_2.a(exception);
	    	((vb.a_2) cancel).j(failure);
	        throw exception;
	    }
	}

	public static void startCoroutine(lb.p_2 block, Object receiver, Continuation cancel, lb.l_2 onReceiveValue, int perPointCount) {
		Continuation unwrappedBlock;
		try {
			Continuation uncompleted = createCoroutine(block, receiver, cancel);
			unwrappedBlock = unwrapIntercepted(uncompleted);
			ContinuationUtils.resume(unwrappedBlock, (Object) db.i_2.a, (Throwable) null);
    	} catch (java.lang.Throwable exception) {
	    	cancel.j(a1.c_2.a(exception));
	        throw exception;
	    }
    }

	public static String getGoogleAppId(Context context, String envName, String defaultEnvName) {
        Objects.requireNonNull(context, "null reference");
        Resources resources = context.getResources();
		int identifier = resources.getIdentifier("google_app_id", "string", TextUtils.isEmpty(defaultEnvName) ? l4_2.a(context) : defaultEnvName);
        if (identifier == 0) {
            return null;
        }
        try {
            return resources.getString(identifier);
        } catch (Resources.NotFoundException e2) {
            return null;
        }
    }

    public static CommonUtils createByKind(int type) {
        if(type == 0) {
            CommonUtils motion = new n9.h_2();
            return motion;
        } else if(type == 1) {
            return new n9.d_2();
        } else {
            return new n9.h_2();
        }
    }

	public static void encryptDocument(ha.j2_2 reader, java.io.OutputStream os, byte[] userPad, byte[] ownerPad, int permissions, boolean strength128Bits) throws ea.j_2, IOException {
        ha.q2_2 writer = new ha.q2_2(reader, os, '\u0000', false);
        if (writer.l0) {
            throw new ea.j_2(fa.a_2.b("append.mode.does.not.support.changing.the.encryption.status"));
        }
        if (writer.f.f() > 1) {
            throw new ea.j_2(fa.a_2.b("content.was.already.written.to.the.output"));
        }
        if (writer.c.b) {
            throw new ea.j_2(fa.a_2.b("encryption.can.only.be.added.before.opening.the.document"));
        }
        writer.o = new ha.z0_2();
        writer.o.j(strength128Bits ? 1 : 0, 0);
        ha.z0_2 encryption = writer.o;
        byte[] digest = (ownerPad == null || ownerPad.length == 0) ? encryption.e.digest(ha.z0_2.c()) : ownerPad;
        int permissionMask = -3904;
        if (!(encryption.k == 3 || encryption.k == 4)) {
            permissionMask = -64;
        }
        int fullPermissions = (permissions | permissionMask) & -4;
        byte[] paddedUser = encryption.i(userPad);
        encryption.f = encryption.b(paddedUser, encryption.i(digest));
        byte[] documentId = ha.z0_2.c();
        encryption.j = documentId;
        encryption.l(documentId, paddedUser, encryption.f, fullPermissions);
        encryption.m();


        if (!writer.e0) {
            if (!writer.j0.isEmpty()) {
                ha.v0_2 rootDict = writer.b0.h;
                ha.r1 formName = ha.r1.v;

                ha.v0_2 reorder1 = (ha.v0_2) ha.j2_2.m(rootDict.I(formName), rootDict);
                if (reorder1 == null) {
                    reorder1 = new ha.v0_2();
                    rootDict.Q(formName, (ha.w1_2) reorder1);
                    writer.O(rootDict);
                }

                ha.r1 resourcesName = ha.r1.Q0;
                ha.v0_2 reorder2 = (ha.v0_2) ha.j2_2.m(reorder1.I(resourcesName), reorder1);
                if (reorder2 == null) {
                    reorder2 = new ha.v0_2();
                    reorder1.Q(resourcesName, (ha.w1_2) reorder2);
                    writer.O(reorder1);
                }
                writer.O(reorder2);
                Iterator templates = writer.j0.iterator();
                while (templates.hasNext()) {
                    ha.d1_2.V(reorder2, (ha.v0_2) ((ha.t2_2) templates.next()).o0(), writer);
                }

                ha.r1 fontName = ha.r1.D1;
                ha.v0_2 reorder3 = reorder2.L(fontName);
                if (reorder3 == null) {
                    reorder3 = new ha.v0_2();
                    reorder2.Q(fontName, (ha.w1_2) reorder3);
                }

                ha.r1 K2 = ha.r1.S1;
                if (!reorder3.H(K2)) {
                    ha.v0_2 fd = new ha.v0_2(fontName);
                    fd.Q(ha.r1.N, (ha.w1_2) ha.r1.T1);
                    fd.Q(ha.r1.e1, (ha.w1_2) ha.r1.c5);
                    fd.Q(ha.r1.P2, (ha.w1_2) K2);
                    fd.Q(ha.r1.m4, (ha.w1_2) ha.r1.E4);

                    ha.u2_2.a_2 body = writer.f;
                    ha.i1_2 fdR = body.b(fd, body.d(), true);
                    ha.j1_2 reference = fdR.a();
                    reorder3.Q(K2, reference);
                }

                ha.r1 K4 = ha.r1.p5;
                if (!reorder3.H(K4)) {
                    ha.v0_2 fd = new ha.v0_2(fontName);
                    fd.Q(ha.r1.N, (ha.w1_2) ha.r1.q5);
                    fd.Q(ha.r1.P2, (ha.w1_2) K4);
                    fd.Q(ha.r1.m4, (ha.w1_2) ha.r1.E4);

                    ha.u2_2.a_2 body = writer.f;
                    ha.i1_2 fdR = body.b(fd, body.d(), true);
                    ha.j1_2 reference = fdR.a();
                    reorder3.Q(K4, reference);
                }

                ha.r1 appearanceName = ha.r1.z0;
                if (reorder1.I(appearanceName) == null) {
                    reorder1.Q(appearanceName, (ha.w1_2) new ha.s2_2("/Helv 0 Tf 0 g "));
                    writer.O(reorder1);
                }
            }

            ha.v0_2 rootDict = writer.b0.h;
            ha.v0_2 t1 = (ha.v0_2) ha.j2_2.l(rootDict.I(ha.r1.n3));
            t1.Q(ha.r1.n2, (ha.w1_2) new ha.s2_2("5.0.6"));
            writer.O(t1);

            ha.r1 formName = ha.r1.v;
            ha.v0_2 formDict = (ha.v0_2) ha.j2_2.m(rootDict.I(formName), writer.b0.h);
            ha.a_2 annotations = writer.g0;
            if (annotations != null) {
                Objects.requireNonNull(annotations.a);
            }

            writer.e0 = true;
            writer.m();
            HashMap<String, ha.w1_2> fontDict = writer.c.H;
            if (!fontDict.isEmpty()) {
                ha.v0_2 namesRoot = writer.b0.h;
                ha.r1 dictName = ha.r1.R2;
                ha.v0_2 fonts = (ha.v0_2) ha.j2_2.m(namesRoot.I(dictName), namesRoot);
                if (fonts == null) {
                    fonts = new ha.v0_2();
                    namesRoot.Q(dictName, fonts);
                    writer.O(namesRoot);
                }
                writer.O(fonts);
                ha.v0_2 tree = z.e_2.s(fontDict, writer);
                fonts.Q(ha.r1.o2, writer.s(tree).a());
            }

            writer.L();

            Objects.requireNonNull(writer.c);

            if (!writer.F.isEmpty()) {
                writer.v(false);
                ha.r1 formKey = ha.r1.d3;
                ha.v0_2 fields = rootDict.L(formKey);
                if (fields == null) {
                    writer.b0.h.Q(formKey, (ha.w1_2) writer.H);
                } else {
                    ha.r1 fieldsKey = ha.r1.c3;
                    fields.Q(fieldsKey, (ha.w1_2) writer.H.I(fieldsKey));
                    ha.r1 resourcesKey = ha.r1.y0;
                    ha.v0_2 g7 = fields.L(resourcesKey);
                    if (g7 == null) {
                        g7 = new ha.v0_2();
                        fields.Q(resourcesKey, (ha.w1_2) g7);
                    }

                    ha.r1 firstName = ha.r1.g3;
                    ha.r1 secondName = ha.r1.L3;
                    ha.r1 thirdName = ha.r1.e3;
                    ha.r1 fourthName = ha.r1.H;
                    g7.Q(firstName, (ha.w1_2) writer.H.L(resourcesKey).I(firstName));
                    g7.Q(secondName, (ha.w1_2) writer.H.L(resourcesKey).I(secondName));
                    g7.Q(thirdName, (ha.w1_2) writer.H.L(resourcesKey).I(thirdName));
                    g7.Q(fourthName, (ha.w1_2) writer.H.L(resourcesKey).I(fourthName));
                }
            }

            ha.w1_2 infoObject = writer.b0.g.I(ha.r1.i2);
            ha.w1_2 infoValue = infoObject;
            ha.j1_2 indirect = null;
            if (infoObject instanceof ha.e0_2) {
                indirect = (ha.e0_2) infoObject;
                infoValue = ha.j2_2.l(indirect);
            } else if (!(infoObject instanceof ha.v0_2)) {
                infoValue = null;
            }
            ha.v0_2 catalog = (ha.v0_2) infoValue;

            int rootOffset = -1;
            if (indirect != null) {
                rootOffset = indirect.q;
            }

            String fileID = null;
            if (catalog != null) {
                ha.w1_2 id = catalog.I(ha.r1.F3);
                if (id != null) {
                    fileID = catalog.N(ha.r1.F3).I();
                }
            }
            if (fileID == null) {
                fileID = "iText 5.0.6 (c) 1T3XT BVBA";
            } else if (fileID.indexOf("iText") == -1) {
                StringBuffer s = new StringBuffer(fileID);
                s.append("; modified using ").append("iText 5.0.6 (c) 1T3XT BVBA");
                fileID = s.toString();
            }
            ha.r1 metadataName = ha.r1.L2;

            ha.w1_2 metadataEntry = rootDict.I(metadataName);
            byte[] metadata = null;
            ha.f0_2 metadataStream = null;
            ha.w1_2 metadataObject = ha.j2_2.l(metadataEntry);
            if(metadataObject != null) {
                if (metadataObject.D()) {
                    metadataStream = (ha.f0_2) metadataObject;
                    metadata = ha.j2_2.q(metadataStream);
                    ha.j2_2.t(rootDict.I(metadataName));
                }
            }

            ha.t0_2 date = new ha.t0_2();
            if (metadata != null) {
                ha.v0_2 xmpStream;
                try {
                    e.o_2 o2 = new e.o_2(metadata);
                    if(!(o2.f("http://ns.adobe.com/pdf/1.3/", "Producer", fileID) ||
                            o2.e("http://ns.adobe.com/pdf/1.3/", "Producer", fileID))) {
                        o2.d("rdf:Description", "http://ns.adobe.com/pdf/1.3/", "pdf:Producer", fileID);
                    }
                    if(!(o2.f("http://ns.adobe.com/xap/1.0/", "ModifyDate", date.J()) ||
                            o2.e("http://ns.adobe.com/xap/1.0/", "ModifyDate", date.J()))) {
                        o2.d("rdf:Description", "http://ns.adobe.com/xap/1.0/", "xmp:ModifyDate", date.J());
                    }
                    if(!o2.f("http://ns.adobe.com/xap/1.0/", "MetadataDate", date.J())) {
                        o2.e("http://ns.adobe.com/xap/1.0/", "MetadataDate", date.J());
                    }
                    byte[] g = o2.g();
                    xmpStream = new ha.r2_2(g);
                } catch (SAXException | IOException ex) {
                    xmpStream = new ha.r2_2(metadata);
                }
                ha.r1 key = ha.r1.C4;
                xmpStream.Q(key, metadataName);
                key = ha.r1.m4;
                ha.r1 value = ha.r1.i5;
                xmpStream.Q(key, value);

                // metadata stays unencrypted when the encryption says so
                ha.z0_2 streamEncryption = writer.o;
                if (streamEncryption != null && !streamEncryption.n) {
                    key = ha.r1.q1;
                    ha.m0_2 fd = new ha.m0_2();
                    value = ha.r1.x0;
                    fd.H((ha.w1_2)value);
                    xmpStream.Q(key, (ha.w1_2)fd);
                }

                if (writer.l0 && metadataStream != null) {
                    ha.u2_2.a_2 body = writer.f;
                    ha.j1_2 streamRef = metadataStream.p;
                    int number = streamRef.q;
                    body.b((ha.w1_2)xmpStream, number, true);
                } else {
                    key = ha.r1.L2;
                    ha.u2_2.a_2 body = writer.f;
                    ha.i1_2 b = body.b((ha.w1_2)xmpStream, body.d(), true);
                    rootDict.Q(key, (ha.w1_2)b.a());
                    writer.O(rootDict);
                }
            }
            try {
                writer.a0.f();
                writer.M();



                ha.w1_2 rootObject = writer.b0.g.I(ha.r1.S3);
                ha.e0_2 rootReference = (ha.e0_2)rootObject;
                int rootNumber = rootReference.q;


                if (writer.l0) {

                    int[] numbers = writer.m0.c();
                    for(int i = 0; i < numbers.length; i++) {
                        int num = numbers[i];
                        ha.w1_2 obj2 = (ha.w1_2) writer.b0.k(num);
                        if(obj2 == null || rootOffset == num) {
                            continue;
                        }
                        if(num < writer.n0) {
                            boolean isOffset = num != rootNumber;
                            writer.f.b(obj2, num, isOffset);
                        }
                    }
                    for(int n0 = writer.n0; n0 < writer.b0.s(); n0++) {
                        ha.w1_2 b0w = writer.b0.k(n0);
                        if(b0w == null) {
                            continue;
                        }
                        int offId = writer.D(writer.b0, n0, 0);

                        writer.f.b(b0w, offId, true);

                    }


                } else {
                    for (int i = 1; i < writer.b0.s(); ++i) {
                        ha.w1_2 entry = writer.b0.k(i);
                        if(entry == null || rootOffset == i) {
                            continue;
                        }

                        int offset = writer.D(writer.b0, i, 0);

                        boolean isOffset = i != rootNumber;
                        writer.f.b(entry, offset, isOffset);
                    }
                }
            } finally {
                try {
                    writer.a0.b();
                } catch (Exception ex) {

                }
            }

            ha.j1_2 offset1 = null;
            ha.w1_2 offset2 = null;
            ha.z0_2 encryptionState = writer.o;
            if(encryptionState != null) {
                if(writer.l0) {
                    ha.j1_2 trailer = writer.b0.z;
                    if(trailer != null) {
                        int q = trailer.q;
                        int r = trailer.r;
                        ha.j1_2 lastTrailer = new ha.j1_2(0, q, r);
                        offset1 = lastTrailer;
                    }
                } else {
                    ha.v0_2 lastTrailer = encryptionState.g();
                    ha.u2_2.a_2 body = writer.f;
                    ha.i1_2 fdR = body.b(lastTrailer, body.d(), false);
                    offset1 = fdR.a();
                }
                offset2 = ha.z0_2.d(writer.o.j);
            } else {
                offset2 = ha.z0_2.d(ha.z0_2.c());
            }

            ha.j1_2 start = (ha.e0_2) writer.b0.g.I(ha.r1.S3);
            int startOffset = writer.D(writer.b0, start.q, 0);
            ha.j1_2 startObj = new ha.j1_2(0, startOffset, 0);
            ha.v0_2 infoDict = new ha.v0_2();

            if(catalog != null) {
                Iterator<ha.r1> iter1 = catalog.O().iterator();
                while(iter1.hasNext()) {
                    ha.r1 key = iter1.next();
                    ha.w1_2 val1 = catalog.I(key);
                    ha.w1_2 val2 = ha.j2_2.l(val1);
                    infoDict.Q(key, val2);
                }
            }
            ha.r1 infoKey = ha.r1.N2;
            infoDict.Q(infoKey, (ha.w1_2)date);
            infoKey = ha.r1.F3;
            ha.s2_2 producer = new ha.s2_2(fileID, "UnicodeBig");
            infoDict.Q(infoKey, (ha.w1_2)producer);


            ha.i1_2 id = null;
            if(writer.l0) {
                if(indirect != null) {
                    int num = indirect.q;
                    id = writer.f.b((ha.w1_2)infoDict, num, false);
                } else {
                    ha.u2_2.a_2 body = writer.f;
                    id = body.b((ha.w1_2)infoDict, body.d(), false);
                }
            } else {
                ha.u2_2.a_2 body = writer.f;
                id = body.b((ha.w1_2)infoDict, body.d(), false);
            }
            ha.j1_2 ref = id.a();


            writer.f.g(writer.a, startObj, ref, offset1, offset2, writer.l);
            if(writer.p) {
                byte bt1[] = ea.h_2.f("startxref\n");
                writer.a.write(bt1);
                String str = String.valueOf(writer.f.c);
                byte bt2[] = ea.h_2.f(str);
                writer.a.write(bt2);
                byte bt3[] = ea.h_2.f("\n%%EOF\n");
                writer.a.write(bt3);
            } else {
                ha.u2_2.b_2 b2 = new ha.u2_2.b_2(writer.f.f(), writer.f.c, startObj, ref, offset1, offset2, writer.l);
                b2.G(writer, writer.a);
            }
            writer.a.n.flush();

            writer.a.n.close();
            Objects.requireNonNull(writer.b0);
        }
    }

	public static final yb.b_2 ensureContextWithoutJob(yb.b_2 flow, CoroutineContext context) {	   
	   vb.y_2 dispatcherContext = (vb.y_2) context;
	   if(dispatcherContext.get(vb.c1_2.b_2.n) != null) {
		   Object obj = (Object)dispatcherContext;
		   String strJob = Intrinsics.p("Flow context cannot contain job in it. Had ", obj);
		   throw new java.lang.IllegalArgumentException(strJob.toString());
	   }
	   
	   if(!Intrinsics.a(dispatcherContext, fb.h_2.n)) {
		   if(flow instanceof zb.j_2) {
			   flow = ((zb.j_2)flow).c(dispatcherContext, -3, xb.d_2.SUSPEND);
		   } else {
			   flow = new zb.h_2(flow, dispatcherContext, 0, null, 12);
		   }
	   }
	   return flow;
	}

	public static final nf.a_2 getKoinScope(ComponentCallbacks componentCallbacks) {
        Intrinsics.i((Object) componentCallbacks, "<this>");
        if (componentCallbacks instanceof ze.a_2) {
            return ((ze.a_2) componentCallbacks).a();
        }
        if (componentCallbacks instanceof df.b_2) {
            return ((df.b_2) componentCallbacks).a();
        }
        cf.b_2 koinApplication;
        if (componentCallbacks instanceof df.a_2) {
            koinApplication = ((df.a_2) componentCallbacks).b();
        } else {
            koinApplication = u0.r;
            if (koinApplication == null) {
                throw new IllegalStateException("KoinApplication has not been started");
            }
        }
        return koinApplication.a.d;
    }

	public static androidx.lifecycle.k0 resolveViewModel(nf.a_2 koinscope, lf.a_2 qualifier, lb.a_2 function0, rb.b_2 clazz, lb.a_2 function02, lb.a_2 function03, int i2) {
        if ((i2 & 1) != 0) {
            qualifier = null;
        }
        if ((i2 & 16) != 0) {
            function03 = null;
        }
        Intrinsics.i((Object) koinscope, "<this>");
		
		af.a_2 viewModelParameter = (af.a_2) function0.d();
        af.b_2 viewModelParameter2 = new af.b_2<>(clazz, qualifier, null, function03, viewModelParameter.a, viewModelParameter.b);
		
        androidx.lifecycle.l0_2 provider = new androidx.lifecycle.l0_2(
			viewModelParameter2.e, 
			viewModelParameter2.f != null ? new androidx.lifecycle.j0_2(koinscope, viewModelParameter2) : new bf.a_2(koinscope, viewModelParameter2)
		);
        Class c = x0_2.c(viewModelParameter2.a);
		lf.a_2 viewModelQualifier = viewModelParameter2.b;
		androidx.lifecycle.k0 viewModel;
		if(viewModelQualifier != null) {
			viewModel = provider.b(viewModelQualifier.toString(), c);
			Intrinsics.h((Object) viewModel, "{\n        get(viewModelP…tring(), javaClass)\n    }");
		} else {
			viewModel = provider.a(c);
			Intrinsics.h((Object) viewModel, "{\n        get(javaClass)\n    }");
		}
        return viewModel;
    }

	public static final Continuation unwrapIntercepted(Continuation continuation) {
        Intrinsics.i((Object) continuation, "<this>");
		hb.c_2 coroutineBase;
		if(continuation instanceof hb.c_2) {
			coroutineBase = (hb.c_2)continuation;
		} else {
			coroutineBase = null;
		}
		Continuation continuation2 = continuation;
		if(coroutineBase != null) {
			Continuation intercepted = coroutineBase.p;
			if(intercepted == null) {
				CoroutineContext c = coroutineBase.c();
				int interceptorMarker = fb.e_2.a;
				fb.e_2 interceptor = (fb.e_2)c.get(fb.e_2.a_2.n);
				if (interceptor == null || (intercepted = interceptor.h(coroutineBase)) == null) {
					intercepted = coroutineBase;
				}
				coroutineBase.p = intercepted;
			}
			continuation2 = intercepted;
		}
		
        return continuation2;
    }

	public Object zza() {
        a3_2 holder = b3_2.b;
        return fa_2.o.zza().r();
    }

	public static final Object invokeWithScope(lb.p_2 block, Continuation continuation) {
        ac.r_2 scopeCoroutine = new ac.r_2<>(continuation.c(), continuation);
		return FileUtils.runBlockCoroutine(scopeCoroutine, scopeCoroutine, block);
    }

	public static final Continuation createCoroutine(lb.p_2 block, Object receiver, Continuation completion) {
        Intrinsics.checkNotNullParameter((Object) block, "<this>");
        Intrinsics.checkNotNullParameter((Object) completion, "completion");
		
		if (block instanceof hb.a_2) {
            return ((hb.a_2)block).a(receiver, completion);
        } else {
			CoroutineContext coroutineContext = completion.c();
            return coroutineContext == fb.h_2.n ? new gb.b_2(completion, block, receiver) : new gb.c_2(completion, coroutineContext, block, receiver);
        }
    }

	public void onActivityCreated(Activity activity){
	}

	public void drawShadow(n9.l_2 builder, float f1, float f2, float f3){
		throw null;
	}

	public static void playTogetherWithZeroDelay(AnimatorSet animatorSet, List<Animator> animatorList) {
        long totalDuration = 0;
        int i = 0;
        for (int size = animatorList.size(); i < size; size = size) {
            Animator animator = animatorList.get(i);
            totalDuration = Math.max(totalDuration, animator.getStartDelay() + animator.getDuration());
            i++;
        }
        ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
        ofInt.setDuration(totalDuration);
        animatorList.add(0, ofInt);
        animatorSet.playTogether(animatorList);
    }
}
