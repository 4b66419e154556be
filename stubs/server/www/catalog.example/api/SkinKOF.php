{
 "data": [
  {
   "stickerPack": [
    {
     "name": "KOF Blaze",
     "publisher": "http://images.example//upload//skinkof.png",
     "publisherWebsite": "http://catalog.example/zips/aurora.zip"
    },
    {
     "name": "KOF Thunder",
     "publisher": "http://images.example//upload//skinkof.png",
     "publisherWebsite": "https://catalog.example/zips/ember.zip"
    }
   ]
  }
 ]
}
